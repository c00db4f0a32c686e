package com.quavano.goodmorningimages;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.provider.FirebaseInitProvider;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the phone does around the app in the tests: the manifest's content providers, the
 * database file, the network and the passing of time.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Creates the manifest's content providers, as Android does before the first activity. */
    public static void startProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.quavano.goodmorningimages.firebaseinitprovider");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.quavano.goodmorningimages.lifecycle-process");
    }

    /** Points the Realtime Database stand-in at this JSON text. */
    public static void database(String json) throws IOException {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    /** Turns the network on or off. */
    public static void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Lets this much time pass on the main thread, running what falls due. */
    public static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
