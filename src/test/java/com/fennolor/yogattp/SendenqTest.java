/*
 * Robolectric tests of the enquiry form against a local HTTP server that the test starts on a free
 * port and names in the enquiry.url system property before creating the form. They cover a
 * successful post and its fields, a refused and an unreachable post, empty required fields, the
 * no-network dialog and Up. The post finishes asynchronously, so the send helper polls for the
 * resulting dialog while draining the main looper.
 */
package com.fennolor.yogattp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.client.utils.URLEncodedUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendenqTest {

    /** The bodies that the test's own enquiry server, on 127.0.0.1, received. */
    private final List<String> posts = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private Sendenq form;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which getAddress reports for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app_movies/saveyogaeng.php", exchange -> {
            // Bodies are kept as ISO-8859-1 text, the charset the parse in the first test uses.
            posts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            // A length of -1 sends the 200 status with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // Set before the form is created and cleared in tearDown, so no later test sees this port.
        System.setProperty("enquiry.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/app_movies/saveyogaeng.php");
        form = Robolectric.setupActivity(Sendenq.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("enquiry.url");
    }

    private void fill(String... values) {
        // Values fill these fields in order; passing fewer values leaves the later fields as they
        // were.
        int[] fields = {R.id.aname, R.id.email, R.id.phone, R.id.cntry, R.id.Notes};
        for (int i = 0; i < values.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
    }

    /** Presses Send and waits for the dialog that the finished post shows. */
    private AlertDialog send() throws InterruptedException {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        form.findViewById(R.id.savemed).performClick();
        // Polls up to 500 times at 20 ms, about ten seconds, until a new dialog appears; if none
        // does, the earlier dialog or null comes back and the assertions fail.
        for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aFilledFormPostsAllSixFieldsThenThanksAndCloseFinishes() throws Exception {
        fill("Asha Rao", "asha@mail.example", "+91 98765 43210", "India", "Starting in March?");
        AlertDialog thanks = send();
        assertEquals(1, posts.size());
        // The five typed fields come first, then a sixth course field that the form adds itself.
        assertEquals("[fname=Asha Rao, email=asha@mail.example, phone=+91 98765 43210, address=India, requests=Starting in March?, "
                + "course=200 Hrs Yoga Teacher Training Rishikesh, India]", URLEncodedUtils.parse(posts.get(0), StandardCharsets.ISO_8859_1).toString());

        assertEquals("Thanks, We have received your message and will respond as soon as possible.", shadowOf(thanks).getMessage().toString());
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void aRefusedOrUnreachablePostIsReportedAndCloseKeepsTheForm() throws Exception {
        fill("Asha", "a@mail.example", "1");
        // With the context removed the server answers 404; stopping it next makes the second send
        // fail to connect, and both must show the same failure dialog.
        server.removeContext("/app_movies/saveyogaeng.php");
        AlertDialog refused = send();
        server.stop(0);
        for (AlertDialog failed : new AlertDialog[] {refused, send()}) {
            assertEquals("Sorry, your message could not be sent. Please try again.", shadowOf(failed).getMessage().toString());
            failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
    }

    @Test
    public void eachEmptyRequiredFieldStopsTheSend() {
        // Each form blanks one of the first three fields; the toast is checked right after the
        // click, with no idling.
        String[][] forms = {{"", "a@mail.example", "1"}, {"Asha", "", "1"}, {"Asha", "a@mail.example", ""}};
        for (String[] values : forms) {
            fill(values);
            form.findViewById(R.id.savemed).performClick();
            assertEquals("empty value not proceed", ShadowToast.getTextOfLatestToast());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs any queued work first, so an empty list means no field set reached the
        // server.
        assertTrue(posts.isEmpty());
    }

    @Test
    public void withoutNetworkTheDialogOffersSettingsAndRetry() {
        // A null active network makes the form show its own dialog with Settings and Retry instead
        // of posting.
        shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fill("Asha", "a@mail.example", "1");
        form.findViewById(R.id.savemed).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.setting).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(form).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.retry).performClick();
        Intent retry = shadowOf(form).getNextStartedActivity();
        assertEquals(Sendenq.class.getName(), retry.getComponent().getClassName());
        // Retry restarts the form with the default course in the coursenm extra.
        assertEquals("200 Hrs Yoga Teacher Training Rishikesh, India", retry.getStringExtra("coursenm"));
        assertTrue(posts.isEmpty());
    }

    @Test
    public void upFinishesTheForm() {
        shadowOf(form).clickMenuItem(android.R.id.home);
        assertTrue(form.isFinishing());
    }
}
