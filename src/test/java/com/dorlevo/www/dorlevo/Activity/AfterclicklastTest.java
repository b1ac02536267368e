/*
 * Robolectric tests of the video screen opened for category "1" with the item "Lagan Geet" and
 * video id "vid-a". Before each test the firebase.database property is pointed at the JSON file in
 * Screens.DATABASE, from which the screen builds its list of related videos. The tests cover that
 * list, the download and share buttons, and leaving the screen before the main looper has run.
 */
package com.dorlevo.www.dorlevo.Activity;

import static com.dorlevo.www.dorlevo.Screens.assertOpensVideo;
import static com.dorlevo.www.dorlevo.Screens.leaveAtOnce;
import static com.dorlevo.www.dorlevo.Screens.rows;
import static com.dorlevo.www.dorlevo.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorlevo.www.dorlevo.R;
import com.dorlevo.www.dorlevo.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AfterclicklastTest {
    Afterclicklast screen;

    @Before
    public void startLaganGeet() {
        System.setProperty("firebase.database", Screens.DATABASE);
        screen = start(Afterclicklast.class, "key", "1", "str", "Lagan Geet", "st", "vid-a");
    }

    @Test
    public void showsTheVideoAndOpensARelatedOne() {
        assertEquals("Lagan Geet", ((TextView) screen.findViewById(R.id.txt)).getText().toString());
        // The stub player fragment's view is a TextView that shows the id it was cued with, so its
        // text shows which video the screen cued.
        TextView player = (TextView) screen.getSupportFragmentManager().findFragmentById(R.id.youtube_fragment).getView();
        assertEquals("vid-a", player.getText().toString());
        RecyclerView related = screen.findViewById(R.id.mainRecycler);
        // The adapter holds three items, but rows reads only the laid-out children, and two of
        // them are shown.
        assertEquals(Arrays.asList("Lagan Geet", "Navratri Garba"), rows(related));
        assertEquals(3, related.getAdapter().getItemCount());

        // A related row opens the same screen again, for that row's item and in the same category.
        related.getChildAt(1).performClick();
        assertOpensVideo(screen, "1", "Navratri Garba", "vid-b");
    }

    @Test
    public void downloadShowsTheVideoPage() {
        // The button sends only the bare video id; Download_webview adds the watch URL prefix
        // itself, as the second part of this test checks.
        screen.findViewById(R.id.btn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Download_webview.class.getName(), next.getComponent().getClassName());
        assertEquals("vid-a", next.getStringExtra("url"));

        Download_webview download = start(Download_webview.class, "url", next.getStringExtra("url"));
        WebView page = download.findViewById(R.id.webview);
        assertEquals("https://www.youtube.com/watch?v=vid-a", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void shareOffersTheTitleAndWatchLink() {
        screen.findViewById(R.id.btn1).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the start of the text is checked: the title, a newline, the watch link for the id,
        // and a newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Lagan Geet\nhttps://www.youtube.com/watch?v=vid-a\n"));
    }

    @Test
    public void leavingAtOnceBuildsNoListAndDropsTheInterstitial() {
        // The screen is destroyed before the main looper runs, so neither the posted data nor the
        // stub's posted ad error can reach it.
        Afterclicklast left = leaveAtOnce(Afterclicklast.class, "key", "1", "str", "Lagan Geet", "st", "vid-a");
        assertNull(((RecyclerView) left.findViewById(R.id.mainRecycler)).getAdapter());
        // The stub interstitial answers a load with a posted onError, and destroy drops its
        // listener, so no log under this tag may start with "Interstitial".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Afterclicklast")) {
            assertFalse(item.msg.startsWith("Interstitial"));
        }
    }
}
