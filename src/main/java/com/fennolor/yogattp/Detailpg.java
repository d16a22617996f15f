/*
 * Shows one asana, looked up in DBHelper_2 by the name that the starting intent carries, with a
 * button that flips its favourite flag in the database. That name keys the lookup and every
 * favourite read and write, so the stored row holds the state and the button only mirrors it.
 */
package com.fennolor.yogattp;

import DBHelper.DBHelper_2;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One asana: its name, picture and text, looked up in DBHelper_2 by the name in the "name2"
 * extra, and a toggle that marks it as a favourite.
 */
public class Detailpg extends AppCompatActivity {

    DBHelper_2 mydb;
    String name;
    ImageButton fav;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailpg);
        mydb = new DBHelper_2(this);
        name = getIntent().getStringExtra("name2");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(name);

        // The query returns at most one row; if none matches, the name, text and image views keep
        // their layout defaults and isFavourite below reports false.
        Cursor c0 = mydb.getAsan(name);
        if (c0.moveToFirst()) {
            ((TextView) findViewById(R.id.asanname)).setText(c0.getString(1));
            ((TextView) findViewById(R.id.asandetail)).setText(c0.getString(2));
            ((ImageView) findViewById(R.id.asanimg)).setImageResource(
                    getResources().getIdentifier("com.fennolor.yogattp:drawable/" + c0.getString(3), null, null));
        }
        c0.close();

        fav = (ImageButton) findViewById(R.id.fav);
        showFavourite(mydb.isFavourite(name));
        fav.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reading the stored flag instead of a local copy means each tap inverts what the
                // database holds: 0 becomes 1 and the icon turns to favon, then 1 becomes 0 and it
                // turns back to favoff.
                boolean favourite = !mydb.isFavourite(name);
                mydb.setFavourite(name, favourite);
                showFavourite(favourite);
            }
        });
    }

    void showFavourite(boolean favourite) {
        fav.setImageResource(favourite ? R.drawable.favon : R.drawable.favoff);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
