/*
 * Wraps the bundled dictionary database behind three read queries on its dictionary table. Each
 * query returns a live Cursor, which the caller must read fully and close before calling close().
 * The queries open a readable database through the helper themselves, so open() is not needed
 * first. Callers in these screens build their own instance with the constructor rather than using
 * getInstance.
 */
package com.brinora.diccionariobblicoadventista;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    /**
     * Filled once by getInstance with the first caller's Context; later calls get the same object
     * whatever context they pass.
     */
    private static DatabaseAccess instance;

    /**
     * Creates the helper that opens the bundled database.
     *
     * @param context
     */
    DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DabaseAccess
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * Open the database connection.
     */
    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * Close the database connection.
     */
    public void close() {
        // Covers close() being called without open(), when the field is still null; the helper is
        // closed either way.
        if (database != null) {
            this.database.close();
        }
        openHelper.close();
    }

    public Cursor getpalabra(String palabra) {
        // The input is bound as a parameter rather than spliced into the SQL, and is wrapped in %
        // wildcards: "ab" becomes "%ab%" and matches any topic containing ab, with at most 50 rows
        // returned.
        return openHelper.getReadableDatabase().rawQuery("SELECT * FROM dictionary where topic like ?" +
                "    limit 50",new String[]{"%"+palabra+"%"});
    }
    public Cursor getpalabra_todas() {
        return openHelper.getReadableDatabase().rawQuery("SELECT * FROM dictionary order by topic asc",null);
    }
    public Cursor get_contenido(String topic) {
        String SQL_contenido="SELECT * FROM dictionary where topic=?";
        Log.d(null,"SQL palabra: "+SQL_contenido);
        return openHelper.getReadableDatabase().rawQuery(SQL_contenido,new String[]{String.valueOf(topic)});
    }
}
