/*
 * Reads the category table through the connection that DataSource keeps in a static field, so
 * open() must have been called on some DataSource first. It returns either raw cursors, which the
 * caller must close, or a list of CategoryTable objects built from the first two columns.
 */
package com.evmetec.content.wasfalnaby.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class CategoryDataSource extends DataSource {

    public CategoryDataSource (){
    }

    public Cursor getAllCategory()
    {
        return DATABASE.query(CategoryTable.CategoryTableWrapper.TABLE_NAME,null,null,null,null,null,CategoryTable.CategoryTableWrapper.FIELD_ID);
    }

    public Cursor getCategoryById(int id){
        return DATABASE.query(CategoryTable.CategoryTableWrapper.TABLE_NAME,null,CategoryTable.CategoryTableWrapper.FIELD_ID + " = " + id,null,null,null,null);
    }

    public List<CategoryTable> getAllCategoryObjects() {
        List<CategoryTable> categories = new ArrayList<CategoryTable>();
        Cursor cursor = DATABASE.query(CategoryTable.CategoryTableWrapper.TABLE_NAME,null,null,null,null,null,null);

        // On an empty table moveToFirst fails and isAfterLast is true, so the loop is skipped and
        // an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            CategoryTable category = cursorToCategory(cursor);
            categories.add(category);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return categories;
    }

    private CategoryTable cursorToCategory(Cursor cursor) {
        CategoryTable category = new CategoryTable();
        // Takes column 0 as the id and column 1 as the name; the long id is narrowed to int.
        category.setId((int)cursor.getLong(0));
        category.setName(cursor.getString(1));
        return category;
    }

}
