/*
 * Decides from three Remote Config keys whether to ask the user for an update. check reads whether
 * an update is required and which version is current, compares that string with this package's
 * versionName, and on a difference hands the store link to the listener. The listener must be set
 * through onUpdateNeeded before check runs, because check calls it with no null test.
 */
package com.dorlevo.www.dorlevo.java;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Tells its listener to update when Remote Config requires a version other than this app's own.
 * Built as ForceUpdateChecker.with(context).onUpdateNeeded(listener).check().
 */
public class ForceUpdateChecker {
    private static final String TAG = ForceUpdateChecker.class.getSimpleName();

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
    }

    private final Context context;
    private OnUpdateNeededListener onUpdateNeededListener;

    private ForceUpdateChecker(Context context) {
        this.context = context;
    }

    public static ForceUpdateChecker with(Context context) {
        return new ForceUpdateChecker(context);
    }

    public ForceUpdateChecker onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
        this.onUpdateNeededListener = onUpdateNeededListener;
        return this;
    }

    /** Reads the active Remote Config values, the defaults until a fetch is activated. */
    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // A plain string comparison, not an ordering: with "2.0" required, an app at "1.0" or at
        // "3.0" is both told to update, and only "2.0" is left alone.
        if (remoteConfig.getBoolean("force_update_required")
                && !remoteConfig.getString("force_update_current_version").equals(getAppVersion())) {
            onUpdateNeededListener.onUpdateNeeded(remoteConfig.getString("force_update_store_url"));
        }
    }

    private String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "own package not found", e);
            // With an empty name, any non-empty required version counts as different and the
            // listener is called.
            return "";
        }
    }
}
