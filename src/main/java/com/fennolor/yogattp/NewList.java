package com.fennolor.yogattp;

import DBHelper.DBHelper_2;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Grid of asanas loaded from DBHelper_2. A tap opens Detailpg for the tapped name.
 */
public class NewList extends AppCompatActivity {

    /**
     * Parallel lists: asanNames holds names and asanImageIds holds drawable ids, one per grid item
     * at the same index.
     */
    ArrayList asanNames = new ArrayList();
    ArrayList asanImageIds = new ArrayList();
    DBHelper_2 mydb;


    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.listviewdata);
        mydb = new DBHelper_2(this);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Yoga List");


        final Cursor c0 = getAsans();


        c0.moveToFirst();


        if (c0.getCount() > 0) {
            do {


                // Each pass adds the same row again, so a row is added as many times as the index
                // of column Yname_hind. For index 2, each row appears twice; if the column is
                // missing the index is -1 and the row adds nothing.
                for (int i = 0; i < c0.getColumnIndex("Yname_hind"); i++) {
                    final String Yname = c0.getString(1);

                    final String imageName = c0.getString(3);


                    // Column 3 holds a drawable resource name. getIdentifier returns 0 when no
                    // drawable by that name exists.
                    final int resId = getResources().getIdentifier("com.fennolor.yogattp:drawable/" + imageName, null, null);


                    asanNames.add(Yname);
                    asanImageIds.add(resId);
                }
            } while (c0.moveToNext());
        }

        String[] web = (String[]) asanNames.toArray(new String[asanNames.size()]);
        Integer[] imageId = (Integer[]) asanImageIds.toArray(new Integer[asanImageIds.size()]);


        List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < web.length; i++) {
            HashMap<String, String> hm = new HashMap<String, String>();
            hm.put("txt", web[i]);
            hm.put("flag", Integer.toString(imageId[i]));
            aList.add(hm);
        }

        // Keys used in Hashmap
        String[] from = {"flag", "txt", "flag"};

        // Ids of views in the item layout
        int[] to = {R.id.icon, R.id.Itemname, R.id.imgname};

        // Instantiating an adapter to store each items
        // R.layout.asanlist defines the layout of each item
        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.asanlist, from, to);

        // Getting a reference to the grid view of the layout
        GridView listView = (GridView) findViewById(R.id.listView1);

        // Setting the adapter to the listView
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override

            public void onItemClick(AdapterView<?> parent, View view,

                                    int position, long id) {

                TextView namet = (TextView) view.findViewById(R.id.Itemname);

                // The visible name is the only data passed on. Detailpg receives it under the
                // "name2" extra.
                final String name = namet.getText().toString();

                Intent i = new Intent(NewList.this, Detailpg.class);
                i.putExtra("name2", name);
                startActivity(i);

            }

        });


    }


    /** The asanas that the grid shows. */
    Cursor getAsans() {
        return mydb.getAllAsans();
    }


    @Override

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The action bar Up arrow just finishes this screen.
            case android.R.id.home:

                finish();  // close this activity and return to previous activity (if there is any)
                return true;

        }

        return super.onOptionsItemSelected(item);

    }


}
