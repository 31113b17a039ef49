/*
 * Creates and upgrades the app's SQLite database through ORMLite and hands out a cached DAO for
 * Congress rows. When the database is first created, onCreate builds tables for CongressList and
 * Congress; opening an older file runs onUpgrade instead.
 */
package it.syvelio.tmtworld.congress.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import it.syvelio.tmtworld.congress.model.Congress;
import it.syvelio.tmtworld.congress.model.CongressList;

import java.sql.SQLException;

public class CongressDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private ConnectionSource connectionSource;
    //These fields are initialized when they're needed
    private Dao<Congress, Integer> congressDao;

    public CongressDatabaseHelper(Context context) {
        // Database version 2: raising it makes onUpgrade run for files created with a lower
        // number.
        super(context, "tmtworld.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // Set only when the database file is first created; on later opens this field stays null.
        this.connectionSource = connectionSource;

        try {
            Log.i(CongressDatabaseHelper.class.getName(), "onCreate");
            TableUtils.createTable(connectionSource, CongressList.class);
            TableUtils.createTable(connectionSource, Congress.class);
        } catch (SQLException e) {
            Log.e(CongressDatabaseHelper.class.getName(), "Can't create database", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // A version 1 file lacks the imageUrl column, so it is added with a null default; files
        // already at version 2 skip this.
        if (oldVersion < 2) sqLiteDatabase.execSQL("ALTER TABLE congress ADD COLUMN imageUrl TEXT DEFAULT NULL");
    }

    public Dao<Congress, Integer> getCongressDao() {
        // The DAO is looked up once and reused; a lookup failure becomes an unchecked
        // RuntimeException carrying only the message.
        if (congressDao == null) {
            try {
                congressDao = getDao(Congress.class);
            } catch (SQLException e) {
                throw new RuntimeException(e.getMessage());
            }
        }
        return congressDao;
    }

    @Override
    public void close() {
        super.close();
    }
}
