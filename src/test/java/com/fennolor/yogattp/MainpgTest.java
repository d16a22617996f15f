/*
 * Robolectric tests of the home screen grid: each tile's label, the screen each of the first six
 * tiles starts, the enquiry button, and the share and rate intents of the last two tiles. The
 * field initialisers give each test a fresh home activity.
 */
package com.fennolor.yogattp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainpgTest {

    private final Mainpg home = Robolectric.setupActivity(Mainpg.class);
    private final GridView grid = home.findViewById(R.id.gridView1);

    /** Taps the tile at position and returns the intent that the tap started. */
    private Intent tap(int position) {
        // The position is passed as both position and id, and the intent returned is the one the
        // tap recorded.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void tilesAreLabelledAndEachStartsItsScreen() {
        String[] labels = {"Yoga Asaan", "Diseases", "Favourite", "Gallery", "History", "Contact", "Share", "Rate Us"};
        // Only the first six labels map to activity classes; tiles 6 and 7 start share and store
        // intents, tested below.
        Class<?>[] screens = {NewList.class, Listdisease.class, Favoritelist.class, ViewGallery.class, Historyyoga.class, Contactus.class};
        assertEquals(labels.length, grid.getAdapter().getCount());
        for (int i = 0; i < labels.length; i++) {
            TextView label = grid.getAdapter().getView(i, null, grid).findViewById(R.id.Itemname);
            assertEquals(labels[i], label.getText().toString());
        }
        for (int i = 0; i < screens.length; i++) {
            // The label is the failure message, naming the tile that started the wrong screen.
            assertEquals(labels[i], screens[i].getName(), tap(i).getComponent().getClassName());
        }
        home.findViewById(R.id.enquiry).performClick();
        assertEquals(Sendenq.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsNameAndStoreLinkAndRateOpensTheStorePage() {
        Intent chooser = tap(6);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Yoga Asaan with Anti Diseases\n https://play.google.com/store/apps/details?id=com.fennolor.yogattp",
                share.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = tap(7);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.fennolor.yogattp"), rate.getData());
    }
}
