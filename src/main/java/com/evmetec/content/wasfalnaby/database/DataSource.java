/*
 * Keeps one SQLite helper and one connection in static fields shared by every subclass.
 * CreateDatabase must run before open(), and it builds the helper only once.
 */
package com.evmetec.content.wasfalnaby.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public  class DataSource {

    protected static DataBaseHelper DATABASE_HELPER;
    protected static SQLiteDatabase DATABASE;

    public static void CreateDatabase(Context context)
    {
        if (DATABASE_HELPER == null) {
            DATABASE_HELPER = new DataBaseHelper(context, context.getPackageName(), null, 1);
        }
        DATABASE_HELPER.CreateDatabase();
    }

    public  void open() throws SQLException {
        DATABASE = DATABASE_HELPER.getWritableDatabase();
    }

    /**
     * Closing the helper also closes the connection that every subclass shares.
     */
    public void close(){
        DATABASE_HELPER.close();
    }
}
