package com.fennolor.yogattp;

import android.os.Bundle;
import android.text.util.Linkify;

/**
 * The contact details, in Historyyoga's scrolling text; the phone number and e-mail address open
 * the dialler and mail.
 */
public class Contactus extends Historyyoga {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Contact Us");
        text.setAutoLinkMask(Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES);
        text.setText(R.string.contact);
    }
}
