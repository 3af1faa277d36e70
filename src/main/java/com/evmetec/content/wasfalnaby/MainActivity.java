/*
 * One activity serves both list levels, chosen by the category_id extra. A value of 0 or no extra
 * lists every category by name; any other value lists that category's item titles. A tap on a
 * category starts this activity again with the category's id. A tap on an item starts
 * ScreenSlideActivity with the item's id, its list position and the category. The rows are kept in
 * fields, so a tapped position maps back to its row because the adapter gets the names in the same
 * order.
 */
package com.evmetec.content.wasfalnaby;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evmetec.content.wasfalnaby.database.CategoryDataSource;
import com.evmetec.content.wasfalnaby.database.CategoryTable;
import com.evmetec.content.wasfalnaby.database.DataSource;
import com.evmetec.content.wasfalnaby.database.ItemDataSource;
import com.evmetec.content.wasfalnaby.database.ItemTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher. Without a category extra it lists the categories; with one it lists that
 * category's items in id order.
 */
public class MainActivity extends ListActivity {
    private int cat_id;
    private List<CategoryTable> categories;
    private List<ItemTable> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any query below; the tests likewise build this activity before calling
        // the data sources directly.
        DataSource.CreateDatabase(this);
        new DataSource().open();

        // Category ids start at 1, so 0 never names a category and stands for the top-level list.
        cat_id = getIntent().getIntExtra(ItemTable.ItemTableWrapper.FIELD_CATEGORY_ID, 0);
        List<String> names = new ArrayList<String>();
        if (cat_id == 0) {
            categories = new CategoryDataSource().getAllCategoryObjects();
            for (CategoryTable category : categories) {
                names.add(category.getName());
            }
        } else {
            items = new ItemDataSource().getItemsTableByCatId(cat_id);
            for (ItemTable item : items) {
                names.add(item.getTitle());
            }
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent;
        // Only the list that matches cat_id was filled in onCreate, and the same test here picks
        // which list to read.
        if (cat_id == 0) {
            intent = new Intent(this, MainActivity.class);
            // For example, position 2 in the category list is Français, so the new screen gets id
            // 3.
            intent.putExtra(ItemTable.ItemTableWrapper.FIELD_CATEGORY_ID, categories.get(position).getId());
        } else {
            intent = new Intent(this, ScreenSlideActivity.class);
            intent.putExtra(ItemTable.ItemTableWrapper.FIELD_ID, items.get(position).getId());
            intent.putExtra("item_Position", position);
            intent.putExtra(ItemTable.ItemTableWrapper.FIELD_CATEGORY_ID, cat_id);
        }
        startActivity(intent);
    }
}
