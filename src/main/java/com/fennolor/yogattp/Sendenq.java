/*
 * Shows an enquiry form and posts it to a web endpoint. Tapping Save first checks for an active
 * connection and shows a dialog with Settings and Retry when there is none. When online, it
 * requires name, email and phone to be non-empty and then runs a new sendemail task. The task
 * reads the activity's text fields and the static course name set in onCreate, posts them as a
 * URL-encoded form from a background thread and records whether that failed. onPostExecute, back
 * on the UI thread, shows a dialog whose Close button finishes the form only after a successful
 * post.
 */
package com.fennolor.yogattp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.ByteArrayBuffer;

public class Sendenq extends AppCompatActivity {

    /**
     * Course name sent with every enquiry; onCreate sets it before any task or retry reads it.
     */
    static String cname;
    /**
     * The views of this form; the inner task reads them from the form that started it.
     */
    EditText nameText, emailText, phoneText, countryText, notesText;
    TextView e5, e6;

    String clickformattedDate;
    ProgressDialog pDialog;

    /**
     * Pads to two digits: 7 gives "07", while 12 gives "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);

    }

    static Dialog filterdialog;

    static RadioGroup radioSexGroup;
    static RadioButton radioSexButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.cform);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Yoga-TTP Enquiry");
        nameText = (EditText) findViewById(R.id.aname);
        emailText = (EditText) findViewById(R.id.email);
        phoneText = (EditText) findViewById(R.id.phone);

        countryText = (EditText) findViewById(R.id.cntry);

        notesText = (EditText) findViewById(R.id.Notes);
        TextView myaccount = (TextView) findViewById(R.id.myaccount);
        myaccount.setText("200 Hrs Yoga Teacher Training Rishikesh, India");
        // The course is read back from the text just set, so it always equals the fixed line
        // above.
        cname = myaccount.getText().toString();
        Button saveb = (Button) findViewById(R.id.savemed);

        saveb.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {

                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no default network, so null is
                // checked before asking whether it is connected.
                if ((networkInfo != null) && (networkInfo.isConnected()))
                {
                    // Only these three fields are required; country and notes may be blank, and a
                    // field holding only spaces passes because length counts every character.
                    if ((nameText.length() == 0) || (emailText.length() == 0) || (phoneText.length() == 0)) {
                        Toast.makeText(getApplicationContext(), "empty value not proceed", Toast.LENGTH_LONG).show();
                    } else {
                        // A fresh task is made for each tap, since an AsyncTask instance can be
                        // executed only once.
                        sendemail obj = new sendemail();

                        obj.execute();
                    }
                }
                else {
                    final Dialog dialog = new Dialog(Sendenq.this);
                    dialog.setContentView(R.layout.networkdialog);
                    dialog.setTitle("Network Error!");

                    final Button btnsetting = (Button) dialog.findViewById(R.id.setting);
                    final Button btnretry = (Button) dialog.findViewById(R.id.retry);
                    btnsetting.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            Intent i = new Intent(Settings.ACTION_SETTINGS);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);

                        }

                    });
                    btnretry.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            // Retry opens another copy of this form on top of the current one; its
                            // own Save repeats the connection check.
                            Intent i = new Intent(Sendenq.this, Sendenq.class);
                            i.putExtra("coursenm", cname);
                            startActivity(i);

                        }

                    });
                    dialog.show();
                }
            }

        });
    }

    /**
     * Posts the form fields off the UI thread, then shows a confirmation, or that the post failed.
     */
    public class sendemail extends AsyncTask<Void, Void, Void> {
        /**
         * The endpoint comes from the enquiry.url system property and falls back to the built-in
         * address when that property is unset.
         */
        private final String POSTURL = System.getProperty("enquiry.url", "https://www.enquiries.example/app_movies/saveyogaeng.php");
        /** Set when the post throws or the server answers with an error status. */
        boolean failed;

        protected void onPreExecute() {
            super.onPreExecute();

        }

        public String checkDigit(int number) {
            return number <= 9 ? "0" + number : String.valueOf(number);

        }

        @Override
        protected Void doInBackground(Void... sMsg1) {

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            HttpClient httpClient = new DefaultHttpClient();
            try {
                HttpPost httppost = new HttpPost(POSTURL);
                android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);


                // These are the server-side field names: the country box is sent as address and
                // the notes as requests.
                params.add(new BasicNameValuePair("fname", nameText.getText().toString()));
                params.add(new BasicNameValuePair("email", emailText.getText().toString()));
                params.add(new BasicNameValuePair("phone", phoneText.getText().toString()));
                params.add(new BasicNameValuePair("address", countryText.getText().toString()));
                params.add(new BasicNameValuePair("requests", notesText.getText().toString()));

                params.add(new BasicNameValuePair("course", cname));
                httppost.setEntity(new UrlEncodedFormEntity(params));
                HttpResponse response = httpClient.execute(httppost);
                // Any status of 300 or more counts as failure: 200 is success, while 302 or 404 is
                // failure. The body is still read and logged either way.
                failed = response.getStatusLine().getStatusCode() >= 300;
                HttpEntity entity = response.getEntity();
                InputStream is = entity.getContent();

                BufferedInputStream bis = new BufferedInputStream(is);
                ByteArrayBuffer baf = new ByteArrayBuffer(20);
                int current = 0;
                // Reads the reply one byte at a time into a buffer that grows past its initial 20
                // bytes as needed.
                while ((current = bis.read()) != -1) {
                    baf.append((byte) current);
                }
                bis.close();
                String st = new String(baf.toByteArray());

                Log.d("RESPONSE", st);

            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
                return null;
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
            return null;
        }

        protected void onPostExecute(Void aVoid) {


            AlertDialog.Builder alert = new AlertDialog.Builder(Sendenq.this);
            // With cancelable set to false, the dialog can only be left through Close, which
            // finishes the form after a sent message and keeps it open to send again after a failure.
            alert.setMessage(failed ? "Sorry, your message could not be sent. Please try again."
                    : "Thanks, We have received your message and will respond as soon as possible.").setCancelable(

                    false).setPositiveButton("Close", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {

                    if (!failed) finish();
                }
            });

            AlertDialog alertDialog1 = alert.create();

            alertDialog1.show();

            // The button is looked up after show(), once the dialog has been built, and is then
            // recoloured with the app colour.
            Button nbutton = alertDialog1.getButton(DialogInterface.BUTTON_POSITIVE);
            nbutton.setTextColor(ContextCompat.getColor(Sendenq.this, R.color.app_colora1));
            super.onPostExecute(aVoid);
        }
    }

    /**
     * The Up button closes the form.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
