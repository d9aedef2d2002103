/*
 * Opens db_workout.db at version 1 through an asset-backed SQLite helper that uses the default
 * cursor factory.
 */
package com.talvovio.dailyyoga.data;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DataHelper extends SQLiteAssetHelper {
    private static int DB_VERSION = 1;
    private static String DB_NAME = "db_workout.db";

    DataHelper(Context context ) {
        super(context, DB_NAME, null, DB_VERSION);

    }
}
