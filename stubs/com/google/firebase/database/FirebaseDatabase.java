// Stand-in for Firebase Realtime Database (com.google.firebase.database), because the real SDK is not
// available here. It reads the whole database as a JSON tree from a local file: the path in the system
// property "firebase.database.file", default "stubs/database.json" (relative to the working directory).
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";
    public static final String DEFAULT_FILE = "stubs/database.json";

    private static FirebaseDatabase instance;

    boolean persistenceEnabled;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    public void setPersistenceEnabled(boolean isEnabled) {
        persistenceEnabled = isEnabled;
    }

    static File file() {
        return new File(System.getProperty(FILE_PROPERTY, DEFAULT_FILE));
    }

    /** Reads and parses the file anew; the result is the root node (JSONObject, JSONArray or a plain value). */
    static Object readTree() throws IOException, JSONException {
        String text = new String(Files.readAllBytes(file().toPath()), StandardCharsets.UTF_8);
        return new JSONTokener(text).nextValue();
    }
}
