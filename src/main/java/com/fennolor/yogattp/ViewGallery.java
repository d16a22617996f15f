/*
 * Shows a gallery screen with thirteen thumbnail views and one large display view from the
 * newgallery layout. onCreate looks each view up by id and gives each thumbnail a click listener
 * that puts one fixed drawable into the display view. That replaces whatever the display showed
 * before, so it only ever holds the last tapped image. The action bar's Up button finishes the
 * screen.
 */
package com.fennolor.yogattp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

public class ViewGallery extends AppCompatActivity {
    /**
     * Thumbnail views, named after the layout ids they are bound to (img1 to img9 and img11 to
     * img14); each is set in onCreate before its listener is attached.
     */
    ImageView m1, m2, m3, m4, m5, m6, m7, m8, m9;
    ImageView m11, m12, m13, m14;

    /**
     * The large view that every thumbnail listener writes into; it is the only state the listeners
     * share.
     */
    ImageView display;


    /**
     * The activity itself, kept in a final field so it can be passed where a Context is needed.
     */
    final Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newgallery);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Gallery");

        m1=(ImageView)findViewById(R.id.img1);
        m2=(ImageView)findViewById(R.id.img2);
        m3=(ImageView)findViewById(R.id.img3);
        m4=(ImageView)findViewById(R.id.img4);
        m5=(ImageView)findViewById(R.id.img5);
        m6=(ImageView)findViewById(R.id.img6);
        m7=(ImageView)findViewById(R.id.img7);
        m8=(ImageView)findViewById(R.id.img8);
        m9=(ImageView)findViewById(R.id.img9);
        m11=(ImageView)findViewById(R.id.img11);
        m12=(ImageView)findViewById(R.id.img12);
        m13=(ImageView)findViewById(R.id.img13);
        m14=(ImageView)findViewById(R.id.img14);


        display=(ImageView)findViewById(R.id.IVDisplay);


        Dialog dialog = new Dialog(context);

        dialog.setContentView(R.layout.galleryview);

        dialog.setTitle("Show Graph...");


        // Each listener maps one thumbnail to one drawable, so changing which picture a thumbnail
        // opens means changing the resource in its listener, not the layout.
        m1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

              // setImageResource loads and decodes the drawable on the UI thread at the moment of
              // the tap.
              display.setImageResource(R.drawable.aa1);
              }
        });
        m2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                display.setImageResource(R.drawable.bb1);
              }
        });
        m3.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                display.setImageResource(R.drawable.cc1);
            }
        });
        m4.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                display.setImageResource(R.drawable.dd1);
            }
        });
        m5.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                display.setImageResource(R.drawable.maibann);
            }
        });
        m6.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                display.setImageResource(R.drawable.ff1);
            }
        });
        m7.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                display.setImageResource(R.drawable.gg1);

            }
        });
        m8.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                display.setImageResource(R.drawable.hh1);
            }
        });
        m9.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                display.setImageResource(R.drawable.ii1);
            }
        });
        m11.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                display.setImageResource(R.drawable.jj1);
            }
        });
        m12.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                display.setImageResource(R.drawable.kk1);
            }
        });
        m13.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                display.setImageResource(R.drawable.mm1);
            }
        });
        // Tapping the same thumbnail again just sets the same image once more.
        m14.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                display.setImageResource(R.drawable.nn1);
            }
        });
    }

    /**
     * Up/Home closes the gallery; any other item goes to the superclass handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();  // close this activity and return to previous activity (if there is any)
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
