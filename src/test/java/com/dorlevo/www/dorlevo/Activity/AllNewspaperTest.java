/*
 * Robolectric tests of the newspaper menu screen and of Newspaper_webview. They check that each
 * banner container holds a stub AdView, that cards open the web view with a title and a URL, and
 * that the up arrow closes the screen after it has loaded an interstitial.
 */
package com.dorlevo.www.dorlevo.Activity;

import static com.dorlevo.www.dorlevo.Screens.leaveAtOnce;
import static com.dorlevo.www.dorlevo.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorlevo.www.dorlevo.R;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AllNewspaperTest {

    /**
     * Taps a card and checks that the next started activity is Newspaper_webview, carrying the
     * expected "tit" and "url" extras.
     */
    static void assertOpens(AllNewspaper screen, int card, String title, String url) {
        screen.findViewById(card).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Newspaper_webview.class.getName(), next.getComponent().getClassName());
        assertEquals(title, next.getStringExtra("tit"));
        assertEquals(url, next.getStringExtra("url"));
    }

    @Test
    public void bannersAndCardsOpenTheirNewspaper() {
        AllNewspaper screen = start(AllNewspaper.class);
        // Each of the three containers must get an AdView as its first child; the stub AdView
        // shows no ad.
        for (int banner : new int[] {R.id.banner_container, R.id.banner_container1, R.id.banner_container2}) {
            assertTrue(((ViewGroup) screen.findViewById(banner)).getChildAt(0) instanceof AdView);
        }
        assertOpens(screen, R.id.txt1, "Sandesh", "http://sandesh.com/");
        assertOpens(screen, R.id.txt12, "Vishva Gujarat", "http://www.vishvagujarat.com/");
    }

    @Test
    public void newspaperShowsItsTitleAndPage() {
        Newspaper_webview screen = start(Newspaper_webview.class, "tit", "Sandesh", "url", "http://sandesh.com/");
        assertEquals("Sandesh", screen.getSupportActionBar().getTitle());
        WebView page = screen.findViewById(R.id.webview);
        assertEquals("http://sandesh.com/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void upArrowLoadsTheInterstitialAndCloses() {
        AllNewspaper screen = start(AllNewspaper.class);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        // The stub interstitial reports its error in a posted runnable, so the looper must run
        // before the log can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // The first log under this tag is the stub's "No fill" error, which shows that an
        // interstitial load was started before the screen closed.
        assertEquals("Interstitial ad failed to load: No fill", ShadowLog.getLogsForTag("AllNewspaper").get(0).msg);
    }

    @Test
    public void leavingAtOnceDropsTheInterstitial() {
        leaveAtOnce(AllNewspaper.class);
        // Destroying the screen before the looper runs drops the stub's listener, so nothing is
        // logged.
        assertTrue(ShadowLog.getLogsForTag("AllNewspaper").isEmpty());
    }
}
