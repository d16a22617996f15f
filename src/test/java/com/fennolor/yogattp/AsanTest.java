/*
 * Robolectric tests of the asana grid, the detail screen and favourites. They build items straight
 * from the grid adapter, tap them, run a real Detailpg from the started intent, and compare texts
 * and the resource each picture came from. A favourite set in one activity shows in a new
 * Favoritelist because both read the same DBHelper_2 database.
 */
package com.fennolor.yogattp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsanTest {

    /**
     * The six asanas in the order the database inserts them, with PICTURES at matching indices.
     */
    private static final String[] ASANS = {"Tadasana", "Vrikshasana", "Bhujangasana", "Trikonasana", "Paschimottanasana", "Shavasana"};
    private static final int[] PICTURES = {R.drawable.tadasana, R.drawable.vrikshasana, R.drawable.bhujangasana,
            R.drawable.trikonasana, R.drawable.paschimottanasana, R.drawable.shavasana};

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int picture(View parent, int id) {
        // Robolectric records the resource id a drawable was loaded from, so pictures compare as
        // ids.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The names that a NewList or Favoritelist grid shows, checking each one's picture. */
    private static List<String> names(NewList list) {
        GridView grid = list.findViewById(R.id.listView1);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            String name = text(item, R.id.Itemname);
            // The expected picture is found by the name's index in ASANS; a name missing from
            // ASANS gives index -1 and an exception.
            assertEquals(name, PICTURES[Arrays.asList(ASANS).indexOf(name)], picture(item, R.id.icon));
            names.add(name);
        }
        return names;
    }

    /** Taps the item at position of the list's grid and returns the screen of the Detailpg that the tap started. */
    private static View open(NewList list, int position) {
        GridView grid = list.findViewById(R.id.listView1);
        View item = grid.getAdapter().getView(position, null, grid);
        // The tap only records the started intent, so the Detailpg is built below from that same
        // intent.
        grid.performItemClick(item, position, position);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(Detailpg.class.getName(), started.getComponent().getClassName());
        assertEquals(text(item, R.id.Itemname), started.getStringExtra("name2"));
        return Robolectric.buildActivity(Detailpg.class, started).setup().get().getWindow().getDecorView();
    }

    @Test
    public void newListShowsEachAsanaOnceAndATapOpensItsDetail() {
        NewList list = Robolectric.setupActivity(NewList.class);
        assertEquals(Arrays.asList(ASANS), names(list));

        // Position 2 is the third inserted row, Bhujangasana.
        View detail = open(list, 2);
        assertEquals("Bhujangasana", text(detail, R.id.asanname));
        assertTrue(text(detail, R.id.asandetail).startsWith("Cobra pose."));
        assertEquals(R.drawable.bhujangasana, picture(detail, R.id.asanimg));

        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void favouritesMarkedOnDetailAreListedAndUnmarkedOnSecondTap() {
        assertEquals(new ArrayList<String>(), names(Robolectric.setupActivity(Favoritelist.class)));
        NewList list = Robolectric.setupActivity(NewList.class);
        // Position 1 is Vrikshasana; its flag starts at 0, so the icon is favoff until the first
        // tap.
        View tree = open(list, 1);
        assertEquals(R.drawable.favoff, picture(tree, R.id.fav));
        tree.findViewById(R.id.fav).performClick();
        assertEquals(R.drawable.favon, picture(tree, R.id.fav));
        // Position 5 is Shavasana; the favourites then list in insertion order, Vrikshasana before
        // Shavasana.
        open(list, 5).findViewById(R.id.fav).performClick();
        assertEquals(Arrays.asList("Vrikshasana", "Shavasana"), names(Robolectric.setupActivity(Favoritelist.class)));

        // A second tap on the first detail screen sets its flag back to 0, leaving only Shavasana.
        tree.findViewById(R.id.fav).performClick();
        assertEquals(R.drawable.favoff, picture(tree, R.id.fav));
        Favoritelist favourites = Robolectric.setupActivity(Favoritelist.class);
        assertEquals(Arrays.asList("Shavasana"), names(favourites));
        assertEquals("Shavasana", text(open(favourites, 0), R.id.asanname));
    }
}
