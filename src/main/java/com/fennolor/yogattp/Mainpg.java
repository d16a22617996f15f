/*
 * Builds the app's home screen: a grid of labelled icons that open the app's sections, share the
 * app or rate it, plus an enquiry button that opens the enquiry form. onCreate pairs each label
 * with an icon by index and wraps each pair in a map that SimpleAdapter binds into the item
 * layout. A single click listener reads the tapped label back from the cell and routes on its
 * text. Pressing Back closes the task's activities and ends the process.
 */
package com.fennolor.yogattp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Mainpg extends AppCompatActivity {

    GridView listView;
    SimpleAdapter adapter;

    @SuppressLint("Override")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainpg);


        ImageButton enq = (ImageButton) findViewById(R.id.enquiry);
        enq.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Mainpg.this, Sendenq.class));

            }
        });
        // Menu labels; each text is also the key the click switch below matches, so renaming one
        // here without changing its case leaves that cell doing nothing.
        String[] web = {
                "Yoga Asaan",
                "Diseases",
                "Favourite",
                "Gallery",
                "History",
                "Contact",
                "Share",
                "Rate Us"
};
        // Icons are paired with labels by index; the loop reads imageId[i] for every label, so
        // this array needs at least as many entries as web or onCreate throws.
        int[] imageId = {
                R.drawable.icon1,
                R.drawable.icon9,
                R.drawable.icon3,
                R.drawable.gallery,
                R.drawable.icon4,
                R.drawable.contact,

                R.drawable.icon8,
                R.drawable.favon

        };

        List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < web.length; i++) {
            HashMap<String, String> hm = new HashMap<String, String>();
            hm.put("txt", web[i]);
            // The drawable id goes in as a string; SimpleAdapter, finding an ImageView as the
            // target, parses it back into a resource id.
            hm.put("flag", Integer.toString(imageId[i]));
            aList.add(hm);
        }

        // Keys used in Hashmap
        String[] from = {"flag", "txt"};

        // Ids of views in the item layout
        int[] to = {R.id.icon, R.id.Itemname};

        // Instantiating an adapter to store each items
        // R.layout.mylist defines the layout of each item
        listView = (GridView) findViewById(R.id.gridView1);
        adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.mylist, from, to);

        // Setting the adapter to the listView
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The route comes from the label shown in the tapped cell rather than from
                // position, so the order of the arrays can change without breaking navigation.
                TextView namet = (TextView) view.findViewById(R.id.Itemname);
                String name = namet.getText().toString();


                // A label with no matching case falls to default and the tap does nothing.
                switch (name) {


                    case "History":

                        startActivity(new Intent(Mainpg.this, Historyyoga.class));


                        break;
                    case "Yoga Asaan":

                        startActivity(new Intent(Mainpg.this, NewList.class));


                        break;
                    case "Diseases":

                        startActivity(new Intent(Mainpg.this, Listdisease.class));


                        break;
                    case "Contact":

                        startActivity(new Intent(Mainpg.this, Contactus.class));

                        break;

                    case "Gallery":
                        startActivity(new Intent(Mainpg.this, ViewGallery.class));

                        break;

                    case "Rate Us":

                        // Builds a market-scheme link to this app's own listing from the running
                        // package name, so it follows whatever id the app is installed under.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));

                        break;
                    case "Favourite":

                        startActivity(new Intent(Mainpg.this, Favoritelist.class));

                        break;
                    case "Share":

                        Spanned appName = Html.fromHtml("<strong><font color=\"#00FF00\">Yoga Asaan with Anti Diseases</font></strong><br>");
                        Intent shareintent = new Intent();
                        shareintent.setAction(Intent.ACTION_SEND);
                        shareintent.setType("text/plain");
                        shareintent.putExtra(Intent.EXTRA_SUBJECT, appName);
                        shareintent.putExtra(Intent.EXTRA_TEXT, appName);
                        // Concatenation turns the styled name into plain text, so the shared body
                        // is the bare app name followed by the store link for this package.
                        shareintent.putExtra(Intent.EXTRA_TEXT, appName + " https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(shareintent, "Share your Information"));


                        break;

                    default:
                        break;
                }

            }
        });
    }

    @Override
    @SuppressLint({"Override", "NewApi"})
    public void onBackPressed() {

        // Finishes this activity and those below it in the task, then System.exit ends the
        // process, so Back on this screen leaves the app instead of returning to an earlier
        // screen.
        finishAffinity();

        System.exit(0);

        super.onBackPressed();

    }


}
