/*
 * Robolectric tests of the category list screen for key "1", whose title is "Kinjal Dave" and
 * whose items come from the JSON file in Screens.DATABASE. They cover the title and rows, search
 * filtering, a tap on a row, leaving before the data arrives, and a failed read when the property
 * is cleared.
 */
package com.dorlevo.www.dorlevo.Activity;

import static com.dorlevo.www.dorlevo.Screens.assertOpensVideo;
import static com.dorlevo.www.dorlevo.Screens.leaveAtOnce;
import static com.dorlevo.www.dorlevo.Screens.rows;
import static com.dorlevo.www.dorlevo.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorlevo.www.dorlevo.R;
import com.dorlevo.www.dorlevo.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AllThingRecyclerTest {
    AllThingRecycler screen;
    RecyclerView list;

    @Before
    public void startKinjalDave() {
        System.setProperty("firebase.database", Screens.DATABASE);
        screen = start(AllThingRecycler.class, "key", "1");
        list = screen.findViewById(R.id.mainRecycler);
    }

    @Test
    public void listsTheCategoryUnderItsTitle() {
        assertEquals("Kinjal Dave", screen.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Lagan Geet", "Navratri Garba", "Garba Ni Ramzat"), rows(list));
        // The progress dialog must be closed once the data has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchNarrowsTheListAndEmptyTextShowsAll() {
        EditText search = screen.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        // Matching ignores case: "GARBA" keeps "Navratri Garba" and "Garba Ni Ramzat" and drops
        // "Lagan Geet".
        search.setText("GARBA");
        // The list is only checked after the looper runs, once the filtered rows have been laid
        // out.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Navratri Garba", "Garba Ni Ramzat"), rows(list));
        // Empty search text brings back all three items rather than matching none.
        search.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, rows(list).size());
    }

    @Test
    public void tapOnARowOpensItsVideo() {
        list.getChildAt(1).performClick();
        assertOpensVideo(screen, "1", "Navratri Garba", "vid-b");
    }

    @Test
    public void leavingBeforeTheDataArrivesBuildsNoList() {
        AllThingRecycler left = leaveAtOnce(AllThingRecycler.class, "key", "1");
        assertNull(((RecyclerView) left.findViewById(R.id.mainRecycler)).getAdapter());
    }

    @Test
    public void readFailureClosesTheDialogAndToastsAndSearchFindsNothing() {
        // With no database file named, the read fails, and the screen must still close its dialog
        // and show the internet toast.
        System.clearProperty("firebase.database");
        AllThingRecycler failed = start(AllThingRecycler.class, "key", "1");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Please Check your internet", ShadowToast.getTextOfLatestToast());
        ((EditText) failed.findViewById(android.support.v7.appcompat.R.id.search_src_text)).setText("garba");
        assertNull(((RecyclerView) failed.findViewById(R.id.mainRecycler)).getAdapter());
    }
}
