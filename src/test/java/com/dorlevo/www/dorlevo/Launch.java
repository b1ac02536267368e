package com.dorlevo.www.dorlevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test: the host's part of starting a screen, as `am start -e NAME VALUE` does. Starts the
 * activity named by -Dactivity with every -Dextra.NAME=VALUE as a String extra, lets the main
 * looper run, and prints the action-bar title and the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Class<?> screen = Class.forName("com.dorlevo.www.dorlevo.Activity." + System.getProperty("activity"));
        Intent intent = new Intent();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("extra.")) {
                intent.putExtra(name.substring("extra.".length()), System.getProperty(name));
            }
        }
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        print(activity.findViewById(android.R.id.content));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
