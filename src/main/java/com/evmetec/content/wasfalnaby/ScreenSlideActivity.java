/*
 * Shows the items of one category as pages that can be swiped sideways. onCreate reads the item
 * id, list position and category id from the launching intent into static fields, then sets the
 * action bar title from the category. It attaches a ViewPager to an adapter whose page count is
 * the number of item rows for that category. The adapter builds each page from its index and the
 * shared cat_id, so cat_id must be set before the adapter is attached. The menu and back key lead
 * back to MainActivity or on to AboutActivity.
 */
package com.evmetec.content.wasfalnaby;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.evmetec.content.wasfalnaby.database.DataSource;
import com.evmetec.content.wasfalnaby.database.ItemDataSource;
import com.evmetec.content.wasfalnaby.database.ItemTable;

public class ScreenSlideActivity extends FragmentActivity {
    /**
     * The number of pages, one per item of the current category.
     */
    private static int NUM_PAGES;

    /**
     * Static, so each onCreate overwrites the values seen by every instance of this activity and
     * by the inner adapter.
     */
    private static int id;
    private static int itemPosition;
    private static int cat_id;
    /**
     * The pager widget, which handles animation and allows swiping horizontally
     * to access previous and next pages.
     */
    private ViewPager mPager;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter mPagerAdapter;

    @SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_slide);

        // Bundle.getInt returns 0 for an absent key, so a missing category id falls to the default
        // branch below and leaves the action bar title unchanged.
        id = getIntent().getExtras().getInt(ItemTable.ItemTableWrapper.FIELD_ID);
        itemPosition = getIntent().getExtras().getInt("item_Position");
        cat_id = getIntent().getExtras().getInt(ItemTable.ItemTableWrapper.FIELD_CATEGORY_ID);

        switch (cat_id) {
            case 1:
            	getActionBar().setTitle(R.string.app_name);
                break;
            case 2:
            	getActionBar().setTitle(R.string.app_name_en);
                break;
            case 3:
            	getActionBar().setTitle(R.string.app_name_fr);
                break;
            case 4:
            	getActionBar().setTitle(R.string.app_name_sp);
                break;
            case 5:
            	getActionBar().setTitle(R.string.app_name_ne);
                break;
            default:
                break;
        }

        // Instantiate a ViewPager and a PagerAdapter.
        mPager = findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // Invalidating on each page change makes the system run onCreateOptionsMenu again.
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @SuppressLint("NewApi")
			@Override
            public void onPageSelected(int position) {
                ScreenSlideActivity.this.invalidateOptionsMenu();
            }
        });
       
        // getCount runs a database query here. With 10 items, itemPosition 0 opens page 9 and
        // itemPosition 9 opens page 0.
        NUM_PAGES = mPagerAdapter.getCount();
        // Pages are shown in reverse order of the item list.
        mPager.setCurrentItem(NUM_PAGES - itemPosition - 1);
    }

    @SuppressLint("NewApi")
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.view, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {

            // Up starts MainActivity without the category extra and closes this screen, unlike the
            // back key below.
            case android.R.id.home:
                Intent i = new Intent(this, MainActivity.class);
                startActivity(i);
                finish();
                result = true;
                break;
                
            // About leaves this activity on the stack and passes the current cat_id along.
            case R.id.action_about:
                Intent intent = new Intent(this, AboutActivity.class);
                intent.putExtra(ItemTable.ItemTableWrapper.FIELD_CATEGORY_ID, cat_id);
                startActivity(intent);
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: it starts MainActivity with the current category,
        // then finishes this activity.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(ItemTable.ItemTableWrapper.FIELD_CATEGORY_ID, cat_id);
        startActivity(intent);
        finish();
    }

    /**
     * A pager adapter that represents one ScreenSlidePageFragment per item of
     * the current category.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @SuppressLint("NewApi")
		@Override
        public Fragment getItem(int position) {
            // Each page gets only its index and the category; ScreenSlidePageFragment decides
            // which item an index maps to.
            return ScreenSlidePageFragment.create(position, cat_id);
        }

        @Override
        public int getCount() {
            // Each call opens the shared static connection through DataSource, which needs
            // DataSource.CreateDatabase to have run first; ItemDataSource then queries that same
            // connection.
            DataSource ds = new DataSource();
            ds.open();
            ItemDataSource itemds = new ItemDataSource();
            Cursor cursor = itemds.getItemsByCategoryId(cat_id);
            // Also updates the outer NUM_PAGES field as a side effect.
            NUM_PAGES = cursor.getCount();
            cursor.close();
            return NUM_PAGES;
        }
    }
}
