/*
 * Lists every disease row of DBHelper_2 in a ListView built in code, each row showing the disease
 * name on its first line and its asanas on the second, with Up finishing the screen.
 */
package com.fennolor.yogattp;

import DBHelper.DBHelper_2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Each disease of DBHelper_2 with the asanas that help it, one two-line row each.
 */
public class Listdisease extends AppCompatActivity {

    DBHelper_2 mydb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mydb = new DBHelper_2(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Diseases");

        ListView listView = new ListView(this);
        // SimpleCursorAdapter needs an _id column in the cursor, which the disease table has; the
        // final 0 registers no content observer, so the list does not requery when the table
        // changes.
        listView.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, mydb.getDiseases(),
                new String[]{"name", "asans"}, new int[]{android.R.id.text1, android.R.id.text2}, 0));
        setContentView(listView);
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
