/*
 * Declares a constructor taking a context, name, object and version, whose body is empty and
 * stores nothing.
 */
package com.brinora.diccionariobblicoadventista;

import android.content.Context;

public class SQLiteAssetHelper {

    public SQLiteAssetHelper(Context context, String databaseName, Object object, int databaseVersion) {
    }
}
