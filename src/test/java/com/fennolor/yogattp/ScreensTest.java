/*
 * Robolectric tests of the three text screens, which build their layouts in code without ids, so
 * views are reached by position under the content frame; each test also checks the title and that
 * Up finishes the screen.
 */
package com.fennolor.yogattp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import DBHelper.DBHelper_2;

import android.database.Cursor;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The text screens: Diseases, History and Contact Us. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static TextView text(AppCompatActivity screen) {
        // Child 0 of the content frame is the ScrollView that Historyyoga adds, and its child 0 is
        // the TextView.
        return (TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    private static void assertUpFinishes(AppCompatActivity screen, String title) {
        assertEquals(title, screen.getSupportActionBar().getTitle());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void diseasesListsEachDiseaseWithItsAsanas() {
        Listdisease screen = Robolectric.setupActivity(Listdisease.class);
        // Listdisease sets its ListView as the whole content, so it is the frame's first child.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // A second helper on the same context opens the same database, so its rows are the ones
        // the screen lists.
        Cursor diseases = new DBHelper_2(screen).getDiseases();
        assertEquals(6, diseases.getCount());
        assertEquals(diseases.getCount(), list.getAdapter().getCount());
        while (diseases.moveToNext()) {
            View row = list.getAdapter().getView(diseases.getPosition(), null, list);
            // Column 1 is name and column 2 is asans, matching text1 and text2 of each row.
            assertEquals(diseases.getString(1), ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
            assertEquals(diseases.getString(2), ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        }
        assertUpFinishes(screen, "Diseases");
    }

    @Test
    public void historyShowsItsText() {
        Historyyoga screen = Robolectric.setupActivity(Historyyoga.class);
        assertEquals(screen.getString(R.string.history), text(screen).getText().toString());
        assertUpFinishes(screen, "History");
    }

    @Test
    public void contactLinksPhoneAndMail() {
        Contactus screen = Robolectric.setupActivity(Contactus.class);
        TextView text = text(screen);
        assertTrue(text.getText().toString().startsWith("200 Hrs Yoga Teacher Training Rishikesh, India"));
        // Autolinking turns the phone number and the mail address into URLSpans, and the test
        // expects the phone link first.
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals(2, links.length);
        assertEquals("tel:+911352430000", links[0].getURL());
        assertEquals("mailto:info@enquiries.example", links[1].getURL());
        assertUpFinishes(screen, "Contact Us");
    }
}
