package com.fennolor.yogattp;

import android.database.Cursor;
import android.os.Bundle;

/**
 * The asanas marked favourite on Detailpg, in NewList's grid; a tap opens Detailpg as there.
 */
public class Favoritelist extends NewList {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Favourite");
    }

    @Override
    Cursor getAsans() {
        return mydb.getFavourites();
    }
}
