package com.dorlevo.www.dorlevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorlevo.www.dorlevo.Activity.Afterclicklast;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Starts screens as Android does, by an Intent with String extras, and reads their lists. */
public class Screens {
    public static final String DATABASE = "src/test/resources/database.json";

    /** Starts the screen with the extras given as name, value, name, value... and lets it run. */
    public static <T extends Activity> T start(Class<T> screen, String... extras) {
        T activity = Robolectric.buildActivity(screen, intent(extras)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the screen and presses back, and Android destroys it before the main looper runs. */
    public static <T extends Activity> T leaveAtOnce(Class<T> screen, String... extras) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent(extras)).create().start().resume();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static Intent intent(String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** The names shown by the rows of a list. */
    public static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    /** Asserts that the screen has just started Afterclicklast for this item of category key. */
    public static void assertOpensVideo(Activity screen, String key, String name, String videoId) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Afterclicklast.class.getName(), next.getComponent().getClassName());
        assertEquals(key, next.getStringExtra("key"));
        assertEquals(name, next.getStringExtra("str"));
        assertEquals(videoId, next.getStringExtra("st"));
    }
}
