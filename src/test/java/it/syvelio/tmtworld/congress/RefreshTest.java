/*
 * Runs MainActivity's fetch against a page that serve hosts locally, checking what is saved, what
 * the list shows, and how the offline, failing and closed-port cases end. Each test calls serve
 * and goOnline before startMain when it wants a fetch, and requests counts how many times the site
 * was asked.
 */
package it.syvelio.tmtworld.congress;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import it.syvelio.tmtworld.congress.database.CongressRepository;
import it.syvelio.tmtworld.congress.model.Congress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RefreshTest extends AppTest {

    /**
     * Three congresses: the first fills every field, with markup inside the title and address that
     * should come out as plain text; the second has a latitude that is not a number and should not
     * be saved; the third has only a start date and a city.
     */
    private static final String PAGE = """
            <div class="congresso">
              <h1>Congresso <b>nazionale</b></h1>
              <img class="certificato" src="/ecm.png"><img src="/c1.jpg">
              <span class="date_from hidden">2027-05-12</span><span class="date_to hidden">2027-05-14</span>
              <span class="city">Milano</span><span class="location">Centro Stella</span>
              <span class="location_address">Via <i>Roma</i>, 5 &ndash; Milano</span>
              <span class="location_lat hidden">45.47</span><span class="location_long hidden">9.15</span>
              <span class="notice hidden">Inizio alle 14</span><span class="congressi-id hidden">1</span>
              <a href="https://iscrizioni.example/1">Iscrizione</a>
              <a href="/1/programma.pdf">Programma</a><a href="/1/slide.pdf">Slide kit</a>
            </div>
            <div class="congresso"><h1>Coordinate sbagliate</h1>
              <span class="location_lat hidden">north</span><span class="location_long hidden">9.1</span>
              <span class="congressi-id hidden">2</span></div>
            <div class="congresso"><h1>Corso</h1><span class="date_from hidden">2027-06-03</span>
              <span class="city">Napoli</span><span class="congressi-id hidden">3</span></div>
            """;

    private MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void saveOne() {
        // A cached row with no title, enough to make the list non-empty.
        save(congress(1, null, "2027-05-12", null));
    }

    private boolean refreshing(MainActivity main) {
        return ((SwipeRefreshLayout) main.findViewById(R.id.swipeRefresh)).isRefreshing();
    }

    @Test
    public void pageIsSavedAndReplacesTheList() throws Exception {
        serve(200, PAGE);
        goOnline();
        MainActivity main = startMain();
        idleUntil(() -> !refreshing(main));

        // Rows follow the page's order here, and the congress with bad coordinates is absent from
        // both the screen and the database.
        assertEquals("2027 MAY 12-14 Congresso nazionale Milano Centro Stella ECM\n2027 JUNE 3 Corso Napoli\n", screen(main));
        CongressRepository repository = CongressRepository.getInstance(app);
        assertNull(repository.getCongress(2));
        Congress saved = repository.getCongress(1);
        assertTrue(saved.isEcm());
        assertEquals("2027-05-14", saved.getDateTo());
        assertEquals("Inizio alle 14", saved.getNotice());
        // The tags are dropped and the entity is decoded to an en dash, as the expected text
        // shows.
        assertEquals("Via Roma, 5 – Milano", saved.getAddress());
        assertEquals(45.47, saved.getLatitude(), 0);
        assertEquals("https://iscrizioni.example/1", saved.getRegistrationUrl());
        assertEquals("/1/programma.pdf", saved.getProgramUrl());
        assertEquals("/1/slide.pdf", saved.getSlideUrl());

        // Swipe-down asks again once the first request is complete; the next start lists latest first.
        main.onRefresh();
        // Refreshing is set at once, before any reply arrives.
        assertTrue(refreshing(main));
        idleUntil(() -> !refreshing(main));
        // One request comes from the start and one from the swipe.
        assertEquals(2, requests.get());
        assertEquals(3, repository.getAllCongresses().get(0).getId());
    }

    @Test
    public void offlineRequestsNothing() throws Exception {
        serve(200, PAGE);
        MainActivity empty = startMain();
        // With no data and no network, the empty view shows the data error text.
        assertEquals(app.getString(R.string.text_error_data), screen(empty));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.listView_empty).getVisibility());

        saveOne();
        startMain();
        // With a row cached, the error comes as a toast instead of in the empty view.
        assertEquals(app.getString(R.string.text_error_data), ShadowToast.getTextOfLatestToast());
        // Offline, the site is never asked.
        assertEquals(0, requests.get());
    }

    @Test
    public void failedRequestIsRetriedThenReported() throws Exception {
        serve(500, "");
        goOnline();
        MainActivity main = startMain();
        assertTrue(refreshing(main));
        // While the first request runs, the empty view shows the loading text.
        assertEquals(app.getString(R.string.text_loading_data), screen(main));

        idleUntil(() -> !refreshing(main));
        // A 500 is tried three times in all before the error is shown.
        assertEquals(3, requests.get());
        assertEquals(app.getString(R.string.text_error_data), screen(main));

        // With a cached list, a closed port ends in the network toast.
        stopServer();
        saveOne();
        MainActivity cached = startMain();
        idleUntil(() -> !refreshing(cached));
        assertEquals(app.getString(R.string.toast_network_error), ShadowToast.getTextOfLatestToast());
    }
}
