/*
 * Queries the item table on the static connection opened through DataSource. It returns cursors
 * filtered by id, by category or by neighbouring id, and lists of ItemTable objects. Methods that
 * call moveToFirst or moveToLast return a cursor already on a row when one exists; the others
 * return it before the first row. The caller closes each returned cursor, while the list methods
 * close their own.
 */
package com.evmetec.content.wasfalnaby.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class ItemDataSource extends DataSource {

    public ItemDataSource(){
    }

    public Cursor getAllItems()
    {
        return DATABASE.query(ItemTable.ItemTableWrapper.TABLE_NAME,null,null,null,null,null,ItemTable.ItemTableWrapper.FIELD_ID + " ASC");
    }

    public Cursor getItemById(int id){
        Cursor cursor = DATABASE.query(ItemTable.ItemTableWrapper.TABLE_NAME,null,ItemTable.ItemTableWrapper.FIELD_ID + " = " + id,null,null,null,null);
        cursor.moveToFirst();
        return  cursor;
    }

    /**
     * Same rows as getItemsByCategoryId, but ordered by descending id and already on the first
     * row.
     */
    public Cursor getItemByCategoryId(int id){
        Cursor cursor = DATABASE.query(ItemTable.ItemTableWrapper.TABLE_NAME, null, ItemTable.ItemTableWrapper.FIELD_CATEGORY_ID + " = " + id, null, null, null, ItemTable.ItemTableWrapper.FIELD_ID + " DESC");

        cursor.moveToFirst();
        return cursor;
    }

    /**
     * No order is given, so SQLite picks the row order; ScreenSlideActivity uses this cursor only
     * for its count.
     */
    public Cursor getItemsByCategoryId(int id){
        return DATABASE.query(ItemTable.ItemTableWrapper.TABLE_NAME, null, ItemTable.ItemTableWrapper.FIELD_CATEGORY_ID + " = " + id, null, null, null, null);
    }

    public Cursor getNextItemOf(int id){
        // Keeps only rows with a larger id and moves to the first one returned; an empty result
        // leaves the cursor on no row.
        Cursor cursor = DATABASE.query(ItemTable.ItemTableWrapper.TABLE_NAME,null,ItemTable.ItemTableWrapper.FIELD_ID + " > " + id,null,null,null,"1");
        cursor.moveToFirst();
        return cursor;
    }

    public Cursor getPreviousItemOf(int id){
        // Keeps only rows with a smaller id and moves to the last one returned.
        Cursor cursor = DATABASE.query(ItemTable.ItemTableWrapper.TABLE_NAME,null,ItemTable.ItemTableWrapper.FIELD_ID + " < " + id,null,null,null,"1");
        cursor.moveToLast();
        return cursor;
    }

    public List<ItemTable> getAllItemsTable() {
        List<ItemTable> items = new ArrayList<ItemTable>();
        Cursor cursor = DATABASE.query(ItemTable.ItemTableWrapper.TABLE_NAME,   null,null,null,null,null,null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ItemTable item = cursorToItem(cursor);
            items.add(item);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return items;
    }

    /**
     * Reads column 0 as the id, 1 as the title and 2 as the body; no other column is copied.
     */
    private ItemTable cursorToItem(Cursor cursor) {
        ItemTable item = new ItemTable();
        item.setId((int)cursor.getLong(0));
        item.setTitle(cursor.getString(1));
        item.setBody(cursor.getString(2));
        return item;
    }

    public List<ItemTable> getItemsTableByCatId(int id) {
        List<ItemTable> items = new ArrayList<ItemTable>();
        // Ordered by ascending id, the reverse of getItemByCategoryId.
        Cursor cursor = DATABASE.query(ItemTable.ItemTableWrapper.TABLE_NAME,   null,  ItemTable.ItemTableWrapper.FIELD_CATEGORY_ID +  " = " + id,null,null,null, ItemTable.ItemTableWrapper.FIELD_ID + " ASC");

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ItemTable item = cursorToItem(cursor);
            items.add(item);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return items;
    }

}
