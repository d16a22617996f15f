/*
 * Robolectric test that tapping a gallery thumbnail loads its picture into the single large
 * ImageView, checked by the resource id the drawable came from, and that Up finishes the gallery.
 */
package com.fennolor.yogattp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewGalleryTest {

    @Test
    public void aTappedThumbnailShowsLargeAndUpFinishes() {
        ViewGallery gallery = Robolectric.setupActivity(ViewGallery.class);
        ImageView display = gallery.findViewById(R.id.IVDisplay);

        gallery.findViewById(R.id.img5).performClick();
        assertEquals(R.drawable.maibann, shadowOf(display.getDrawable()).getCreatedFromResId());
        // A second tap replaces the shown picture rather than adding another.
        gallery.findViewById(R.id.img13).performClick();
        assertEquals(R.drawable.mm1, shadowOf(display.getDrawable()).getCreatedFromResId());

        shadowOf(gallery).clickMenuItem(android.R.id.home);
        assertTrue(gallery.isFinishing());
    }
}
