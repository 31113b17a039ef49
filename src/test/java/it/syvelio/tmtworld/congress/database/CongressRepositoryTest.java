/*
 * Runs CongressRepository against a real SQLite file reached through the app context from AppTest.
 * One test saves twice to show that saving replaces rows by id; the other writes a version-1 file
 * by hand and checks that the first repository call upgrades it to version 2 with an imageUrl
 * column.
 */
package it.syvelio.tmtworld.congress.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import it.syvelio.tmtworld.congress.AppTest;
import it.syvelio.tmtworld.congress.model.Congress;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CongressRepositoryTest extends AppTest {

    @Test
    public void savesByIdAndListsLatestFirst() {
        CongressRepository repository = CongressRepository.getInstance(app);
        assertTrue(repository.saveCongresses(Arrays.asList(congress(1, "A", "2027-05-01", null), congress(2, "B", "2027-06-01", null))));
        // Saving id 1 again replaces its row instead of adding one, hence two rows and the title
        // A2.
        assertTrue(repository.saveCongresses(Collections.singletonList(congress(1, "A2", "2027-05-01", null))));

        List<Congress> all = repository.getAllCongresses();
        assertEquals(2, all.size());
        // B has both the later date and the higher id, so this cannot tell which of the two sets
        // the order.
        assertEquals(2, all.get(0).getId());
        assertEquals("A2", repository.getCongress(1).getTitle());
        assertNull(repository.getCongress(3));
    }

    @Test
    public void versionOneDatabaseGetsImageUrl() {
        File file = app.getDatabasePath("tmtworld.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE congress (id INTEGER PRIMARY KEY, title VARCHAR)");
        v1.setVersion(1);
        v1.close();

        // Only this call opens the file, so the upgrade has to happen on first use.
        CongressRepository.getInstance(app).getCongress(1);

        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor columns = db.rawQuery("PRAGMA table_info(congress)", null);
        boolean imageUrl = false;
        while (columns.moveToNext())
            imageUrl |= columns.getString(columns.getColumnIndex("name")).equals("imageUrl");
        columns.close();
        assertEquals(2, db.getVersion());
        db.close();
        assertTrue(imageUrl);
    }
}
