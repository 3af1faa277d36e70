/*
 * Looks up the category whose id comes in the category_id extra (0 when missing). When a row
 * exists, it uses the second column, the name, as the window title. It then fills the screen with
 * one TextView holding the about string.
 */
package com.evmetec.content.wasfalnaby;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import com.evmetec.content.wasfalnaby.database.CategoryDataSource;
import com.evmetec.content.wasfalnaby.database.ItemTable;

/**
 * Shows the about text, titled with the name of the category it is sent.
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cursor cursor = new CategoryDataSource().getCategoryById(getIntent().getIntExtra(ItemTable.ItemTableWrapper.FIELD_CATEGORY_ID, 0));
        if (cursor.moveToFirst()) {
            setTitle(cursor.getString(1));
        }
        cursor.close();

        TextView text = new TextView(this);
        text.setText(R.string.about);
        setContentView(text);
    }
}
