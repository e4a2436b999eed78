/*
 * Passes the asset-backed helper the database name "dic" and version 1, so the library opens the
 * prepackaged database under that name.
 */
package com.brinora.diccionariobblicoadventista;

import android.content.Context;

public class DatabaseOpenHelper extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {
        private static final String DATABASE_NAME = "dic";
        private static final int DATABASE_VERSION = 1;


        public DatabaseOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
}
