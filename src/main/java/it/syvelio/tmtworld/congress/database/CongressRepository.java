/*
 * Process-wide access point for stored congresses, built on one CongressDatabaseHelper. Callers
 * get the single instance, save scraped congresses in one batch, and read them back sorted or by
 * ID. SQL failures never escape: they turn into false, an empty list or null.
 */
package it.syvelio.tmtworld.congress.database;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;

import it.syvelio.tmtworld.congress.model.Congress;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class CongressRepository {

    private final CongressDatabaseHelper databaseHelper;
    private static CongressRepository instance;

    private CongressRepository(Context context) {
        this.databaseHelper = new CongressDatabaseHelper(context);
    }

    public static CongressRepository getInstance(Context context) {
        // The helper is built from the first context passed in; later calls ignore their context.
        if (instance == null) {
            instance = new CongressRepository(context);
        }

        return instance;
    }

    public boolean saveCongresses(final Collection<Congress> congresses) {
        boolean result = true;

        try {
            // All createOrUpdate calls run as one ORMLite batch, so a congress whose ID is already
            // stored replaces that row instead of adding a second one.
            databaseHelper.getCongressDao().callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws SQLException {
                    for (Congress congress : congresses)
                        databaseHelper.getCongressDao().createOrUpdate(congress);
                    return null;
                }
            });
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    public List<Congress> getAllCongresses() {
        List<Congress> congresses = new ArrayList<Congress>();

        try {
            QueryBuilder<Congress, Integer> qb = databaseHelper.getCongressDao().queryBuilder();
            // false means descending, so the highest dateFrom value comes first.
            qb.orderBy("dateFrom", false);
            congresses = qb.query();
        } catch (SQLException e) {}

        return congresses;
    }

    public Congress getCongress(int id) {
        Congress congress = null;

        try {
            // null when no row has this ID or the query fails.
            congress = databaseHelper.getCongressDao().queryForId(id);
        } catch (SQLException e) {}

        return congress;
    }
}
