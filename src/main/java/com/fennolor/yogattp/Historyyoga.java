/*
 * Shows the history text in a padded TextView inside a ScrollView built in code, with Up finishing
 * the screen. Contactus extends it and changes the title and the text of the shared field after
 * this onCreate has run.
 */
package com.fennolor.yogattp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A short history of yoga, in a scrolling text.
 */
public class Historyyoga extends AppCompatActivity {

    /**
     * Set in onCreate, so a subclass may use it only after calling super.onCreate.
     */
    TextView text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("History");

        text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText(R.string.history);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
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
