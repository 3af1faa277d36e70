/*
 * Creates the two tables and seeds them the first time the database is opened. It adds one
 * category per name in CATEGORIES, each with ITEMS_PER_CATEGORY items. Each item's title is the
 * name plus a number, and its body adds a fixed suffix. CreateDatabase only forces that first
 * open.
 */
package com.evmetec.content.wasfalnaby.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * The categories, one per language, in id order from 1.
     */
    private static final String[] CATEGORIES = {"العربية", "English", "Français", "Español", "Nederlands"};
    private static final int ITEMS_PER_CATEGORY = 3;

    public DataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Opening the database runs onCreate on the first start, so it then exists with its content.
     */
    public void CreateDatabase() {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category (id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE item (id INTEGER PRIMARY KEY, title TEXT, body TEXT, category_id INTEGER)");
        for (int category = 1; category <= CATEGORIES.length; category++) {
            String name = CATEGORIES[category - 1];
            db.execSQL("INSERT INTO category VALUES (?, ?)", new Object[] {category, name});
            for (int number = 1; number <= ITEMS_PER_CATEGORY; number++) {
                // The id is left out, so SQLite numbers the items 1 to 15 in insert order.
                // Category c gets ids 3c-2 to 3c; for example, Français, category 3, gets 7, 8 and
                // 9.
                db.execSQL("INSERT INTO item (title, body, category_id) VALUES (?, ?, ?)",
                        new Object[] {name + " " + number, name + " " + number + ": text", category});
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
