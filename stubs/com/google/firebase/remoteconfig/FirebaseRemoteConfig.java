/*
 * Stand-in for Firebase Remote Config, which no registry here serves: fetch reads a JSON object
 * of parameters from the file named by the system property "firebase.remoteconfig".
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private Map<String, Object> defaults = new HashMap<>();
    private JSONObject fetched;
    private long fetchedAt;
    private JSONObject active = new JSONObject();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults = defaults;
    }

    /**
     * Reads the file, unless the last fetch is younger than the expiration; an unnamed or
     * unreadable file fails the task. The values count only after activateFetched().
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        long now = System.currentTimeMillis();
        if (fetched == null || now - fetchedAt >= cacheExpirationSeconds * 1000) {
            try {
                String file = System.getProperty("firebase.remoteconfig");
                fetched = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                fetchedAt = now;
            } catch (Exception e) {
                source.setException(e);
                return source.getTask();
            }
        }
        source.setResult(null);
        return source.getTask();
    }

    /** Makes the fetched values the active ones; false when there is nothing new. */
    public boolean activateFetched() {
        if (fetched == null || fetched == active) {
            return false;
        }
        active = fetched;
        return true;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    /** The active value, else the default, else "". */
    public String getString(String key) {
        Object value = active.has(key) ? active.opt(key) : defaults.get(key);
        return value == null ? "" : value.toString();
    }
}
