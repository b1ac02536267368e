/*
 * Robolectric tests that the video screen asks for an update only when Remote Config requires a
 * version other than the app's own. Each case starts a fresh Remote Config object, reading a
 * temporary JSON file named by the firebase.remoteconfig property, and opens the screen twice. The
 * first opening only fetches and activates the values, because check reads the values that were
 * active before that, so only the second opening can show the dialog.
 */
package com.dorlevo.www.dorlevo.java;

import static com.dorlevo.www.dorlevo.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dorlevo.www.dorlevo.Activity.Afterclicklast;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ForceUpdateCheckerTest {
    /**
     * The store link placed in the config, which the update button must open.
     */
    static final String STORE = "https://example.com/store";

    /** The dialog that the video screen shows, if any. */
    static AlertDialog openVideo() {
        start(Afterclicklast.class, "key", "1", "str", "Lagan Geet", "st", "vid-a");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts only while it is showing, so one that was dismissed earlier gives null.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /**
     * A fresh app process with this Remote Config (none for null): the video screen opened once
     * fetches and activates it, then the dialog of its next opening.
     */
    static AlertDialog openWithConfig(String json) throws Exception {
        // Clearing the static instance field makes the next getInstance build a new object, so
        // config activated in an earlier case does not carry over.
        Field instance = FirebaseRemoteConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Cleared first, so that a null json leaves only the default values in place.
        System.clearProperty("firebase.remoteconfig");
        if (json != null) {
            File file = File.createTempFile("remoteconfig", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), json.getBytes("UTF-8"));
            System.setProperty("firebase.remoteconfig", file.getPath());
        }
        // The first opening must show nothing, since its fetch is activated only after check has
        // read the old values.
        assertNull(openVideo());
        return openVideo();
    }

    /**
     * For example, config(true, "2.0") gives the three keys that ForceUpdateChecker reads, with
     * STORE as the link.
     */
    static String config(boolean required, String version) {
        return "{\"force_update_required\": " + required + ", \"force_update_current_version\": \""
                + version + "\", \"force_update_store_url\": \"" + STORE + "\"}";
    }

    @Test
    public void requiredNewVersionAsksToUpdate() throws Exception {
        AlertDialog dialog = openWithConfig(config(true, "2.0"));
        assertEquals("New version available",
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button only closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // The positive button, on a new opening, starts ACTION_VIEW on STORE with
        // FLAG_ACTIVITY_NEW_TASK, which is found among the application's started activities.
        openVideo().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(STORE), store.getData());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void noDialogForTheOwnVersionWhenNotRequiredOrWithDefaults() throws Exception {
        // "1.0" matches the app's own version here, a false requirement asks for nothing, and the
        // defaults alone show no dialog.
        assertNull(openWithConfig(config(true, "1.0")));
        assertNull(openWithConfig(config(false, "2.0")));
        assertNull(openWithConfig(null));
    }
}
