/*
 * Exercises CongressListRequest on a page of congress blocks handed to serve, from AppTest, and
 * checks which blocks become Congress objects and which fields stay unset. The list keeps page
 * order, so the assertions address entries by index.
 */
package it.syvelio.tmtworld.congress.api;

import it.syvelio.tmtworld.congress.AppTest;
import it.syvelio.tmtworld.congress.model.Congress;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class CongressListRequestTest extends AppTest {

    @Test
    public void scraperRules() throws Exception {
        // Five blocks go in and two should come out: the first lacks the congresso class, "9,2"
        // fails as a longitude and drops its whole block, and an empty id span drops "Bad id".
        serve(200, """
                <div class="other"><h1>Not a congress</h1></div>
                <div class="congresso">
                  <h1>Lat only</h1><span class="location_lat hidden">45.1</span>
                  <span class="date_from hidden"></span><span class="location_address">null</span>
                  <a href="">Iscrizione</a><a href="/p.pdf">Programma PDF</a>
                  <span class="congressi-id hidden">7</span>
                </div>
                <div class="congresso"><h1>No id</h1></div>
                <div class="congresso"><h1>Bad longitude</h1>
                  <span class="location_lat hidden">45.1</span><span class="location_long hidden">9,2</span>
                  <span class="congressi-id hidden">8</span></div>
                <div class="congresso"><h1>Bad id</h1><span class="congressi-id hidden"></span></div>
                """);
        List<Congress> congresses = new CongressListRequest().loadDataFromNetwork().getCongressList();

        assertEquals(2, congresses.size());
        Congress latOnly = congresses.get(0);
        assertEquals(7, latOnly.getId());
        // One coordinate alone stores neither; empty text, "null" and empty links leave fields unset.
        assertNull(latOnly.getLatitude());
        assertNull(latOnly.getDateFrom());
        assertNull(latOnly.getAddress());
        assertNull(latOnly.getRegistrationUrl());
        // Link text must match exactly.
        assertNull(latOnly.getProgramUrl());
        assertFalse(latOnly.isEcm());
        assertEquals("No id", congresses.get(1).getTitle());
        // A block with no id span at all is kept with id 0, unlike the empty span above.
        assertEquals(0, congresses.get(1).getId());
    }
}
