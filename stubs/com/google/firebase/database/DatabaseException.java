// Stand-in for Firebase Realtime Database (com.google.firebase.database), because the real SDK is not
// available here; the data comes from a local JSON file.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
