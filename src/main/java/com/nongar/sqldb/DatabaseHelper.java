/*
 * Copies quran.db from assets to the app's database path once and opens that copy read-only for
 * raw SQL queries. Callers must run createDataBase, then openDataBase, then query, and close at
 * the end; close may be called more than once.
 */
package com.nongar.sqldb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The database shipped in assets, copied to the app's database path on first use and read from
 * there.
 */
public class DatabaseHelper {
    private static final String DB_NAME = "quran.db";
    private final Context con;
    private SQLiteDatabase myDataBase;

    public DatabaseHelper(Context con) {
        this.con = con;
    }

    /** Copies the database out of assets unless an earlier run already did. */
    public void createDataBase() throws IOException {
        File file = con.getDatabasePath(DB_NAME);
        // The file's presence alone decides, so a copy made by an earlier run is kept as it is.
        if (file.exists()) {
            return;
        }
        // On a fresh install the databases folder may not exist yet, and the output stream below
        // needs it.
        file.getParentFile().mkdirs();
        InputStream in = con.getAssets().open(DB_NAME);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } finally {
            out.close();
            in.close();
        }
    }

    public void openDataBase() {
        myDataBase = SQLiteDatabase.openDatabase(con.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public Cursor query(String sql, String... args) {
        return myDataBase.rawQuery(sql, args);
    }

    public void close() {
        if (myDataBase != null) {
            myDataBase.close();
            myDataBase = null;
        }
    }
}
