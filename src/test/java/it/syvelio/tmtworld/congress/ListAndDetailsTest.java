/*
 * Checks the list rows and the details screen against congresses saved straight into the database,
 * with no network involved. saveTwo and details set up the data and intents, text reads a view's
 * text, and clickOk closes the latest alert and checks that it closed. The expected dates and rows
 * are compared as the text that screen and text read back.
 */
package it.syvelio.tmtworld.congress;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import it.syvelio.tmtworld.congress.display.DrawableCache;
import it.syvelio.tmtworld.congress.model.Congress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListAndDetailsTest extends AppTest {

    /** A congress with everything, and one with a location and nothing else. */
    private void saveTwo() {
        // The same month and year at both ends, so the row shows MAY 5-7.
        Congress full = congress(1, "Congresso", "2027-05-05", "2027-05-07");
        full.setCity("Milano");
        full.setLocationName("Centro Stella");
        full.setAddress("Via Roma 5");
        full.setEcm(true);
        full.setNotice("Inizio alle 14");
        full.setLatitude(45.47);
        full.setLongitude(9.15);
        full.setProgramUrl("/1/p.pdf");
        full.setSlideUrl("/1/s.pdf");
        full.setRegistrationUrl("https://iscrizioni.example/1");
        // No end date, so the row shows the single day 10.
        Congress plain = congress(2, "Corso", "2027-04-10", null);
        plain.setLocationName("Aula");
        save(full, plain);
    }

    /**
     * A size of 0 sends only the id, without list_size and list_pos.
     */
    private DetailsActivity details(int id, int size, int position) {
        Intent intent = new Intent(app, DetailsActivity.class).putExtra("id", id);
        if (size > 0)
            intent.putExtra("list_size", size).putExtra("list_pos", position);
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickOk() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal from the click is posted to the main looper, so it must run before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listShowsRowsAndNotice() {
        saveTwo();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Rows run with the latest start first, May before April, and only visible non-empty texts
        // show: the second row has no city, end date or ECM tag.
        assertEquals("2027 MAY 5-7 Congresso Milano Centro Stella ECM\n2027 APRIL 10 Corso Aula\n", screen(main));

        ListView list = main.findViewById(R.id.listView);
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertNotNull(((ImageView) first.findViewById(R.id.imageView)).getDrawable());
        // No notice, so its alert icon is gone, while the first row's icon opens the notice
        // dialog.
        assertEquals(View.GONE, second.findViewById(R.id.imageView_alert).getVisibility());
        first.findViewById(R.id.imageView_alert).performClick();
        assertEquals("Inizio alle 14", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickOk();
    }

    @Test
    public void rowTapOpensDetails() throws Exception {
        saveTwo();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = main.findViewById(R.id.listView);
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The tapped row's congress id, the list's 2 rows and position 0 travel to details as
        // extras.
        assertEquals(1, intent.getIntExtra("id", 0));
        assertEquals(2, intent.getIntExtra("list_size", 0));
        assertEquals(0, intent.getIntExtra("list_pos", -1));

        DetailsActivity details = (DetailsActivity) start(intent);
        // Details opens the notice dialog by itself when the congress has one, so the dialog must
        // be closed before the fields are read.
        assertEquals("Inizio alle 14", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickOk();
        assertEquals("Congresso", text(details, R.id.textView_title));
        assertEquals("2027 MAY 5-7", text(details, R.id.textView_year) + " " + text(details, R.id.textView_month) + " " + text(details, R.id.textView_day));
        // The address line joins the address and the location name with a dash, address first.
        assertEquals("Via Roma 5 - Centro Stella", text(details, R.id.textView_address));
        assertNotNull(((ImageView) details.findViewById(R.id.imageView)).getDrawable());
        // Both coordinates are set, so the map button is on.
        assertTrue(details.findViewById(R.id.button_map).isEnabled());

        shadowOf(details).clickMenuItem(android.R.id.home);
        // Home in the action bar finishes the activity rather than starting another one.
        assertTrue(details.isFinishing());
    }

    @Test
    public void linksOpenTheBrowser() {
        saveTwo();
        DetailsActivity details = details(1, 0, 0);
        // The program and slide paths are relative and are expected joined to the site's base; the
        // registration link is absolute and is passed as is.
        String[] expected = {"https://www.congress-app.example/1/p.pdf", "https://www.congress-app.example/1/s.pdf", "https://iscrizioni.example/1"};
        int[] buttons = {R.id.button_program, R.id.button_slide, R.id.button_registration};
        for (int i = 0; i < buttons.length; i++) {
            details.findViewById(buttons[i]).performClick();
            // Each click should start exactly one ACTION_VIEW intent, which is consumed here so
            // the next round reads its own.
            Intent intent = shadowOf(details).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(expected[i], intent.getDataString());
        }
    }

    @Test
    public void detailsRules() {
        // Only a location, no URLs, no coordinates, one day: buttons off, slide gone, big day text.
        Congress plain = congress(2, "Corso", "2027-04-10", null);
        plain.setLocationName("Aula");
        save(plain);
        DetailsActivity details = details(2, 0, 0);
        assertEquals("Aula", text(details, R.id.textView_address));
        assertFalse(details.findViewById(R.id.button_program).isEnabled());
        assertFalse(details.findViewById(R.id.button_registration).isEnabled());
        assertFalse(details.findViewById(R.id.button_map).isEnabled());
        assertEquals(View.GONE, details.findViewById(R.id.button_slide).getVisibility());
        // A one-day date gets the larger day text, 40, against 25 for the 10-12 range below.
        assertEquals(40f, ((TextView) details.findViewById(R.id.textView_day)).getTextSize(), 0);
        // No list position is sent, so no picture is set.
        assertNull(((ImageView) details.findViewById(R.id.imageView)).getDrawable());

        // Only an address, one coordinate, a long day range, the picture of position 0 in a list of 3.
        Congress addressOnly = congress(3, "C", "2027-05-10", "2027-05-12");
        addressOnly.setAddress("Via Roma 5");
        addressOnly.setLatitude(45.0);
        save(addressOnly);
        details = details(3, 3, 0);
        assertEquals("Via Roma 5", text(details, R.id.textView_address));
        // Only the latitude is set, so the map button stays off.
        assertFalse(details.findViewById(R.id.button_map).isEnabled());
        assertEquals(25f, ((TextView) details.findViewById(R.id.textView_day)).getTextSize(), 0);
        // assertSame needs DrawableCache to hand back one shared drawable per name, so the lookups
        // by the screen and by the test match.
        assertSame(DrawableCache.INSTANCE.getDrawable(app, "pic3"), ((ImageView) details.findViewById(R.id.imageView)).getDrawable());

        // An unknown id leaves the screen unfilled.
        details = details(9, 0, 0);
        assertEquals("", text(details, R.id.textView_title));
        // The slide button keeps its layout visibility because nothing hid it.
        assertTrue(details.findViewById(R.id.button_slide).isShown());
    }
}
