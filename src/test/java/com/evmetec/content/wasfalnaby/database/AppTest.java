/*
 * Runs the app under Robolectric against the database that DataBaseHelper seeds on first open, and
 * checks each screen through the intents it starts. The helpers chain together: main builds
 * MainActivity for an intent, tap clicks a row and pops the intent it started, slide feeds that
 * intent to ScreenSlideActivity, and shownPage finds the visible pager page. Every expected value
 * follows from the seed: five categories with ids 1 to 5 and three items each, so category c holds
 * item ids 3c-2 to 3c. The before-method drops the static helper so each test opens the database
 * through its own activity.
 */
package com.evmetec.content.wasfalnaby.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evmetec.content.wasfalnaby.AboutActivity;
import com.evmetec.content.wasfalnaby.MainActivity;
import com.evmetec.content.wasfalnaby.R;
import com.evmetec.content.wasfalnaby.ScreenSlideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String CAT = ItemTable.ItemTableWrapper.FIELD_CATEGORY_ID;

    @Before
    public void resetDatabase() {
        // The helper is static and would keep the previous test's context and database.
        if (DataSource.DATABASE_HELPER != null) {
            DataSource.DATABASE_HELPER.close();
            DataSource.DATABASE_HELPER = null;
        }
    }

    /**
     * setup runs create, start and resume, so onCreate has filled the list before the test reads
     * it.
     */
    private static MainActivity main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Taps list position p and returns the intent that it starts. */
    private static Intent tap(MainActivity activity, int p) {
        // This reaches onListItemClick with position p through the list's click listener, so no
        // row view is needed.
        activity.getListView().performItemClick(null, p, p);
        // Robolectric records started activities instead of launching them; this pops the one the
        // tap started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static ScreenSlideActivity slide(int category, int p) {
        Intent intent = tap(main(new Intent().putExtra(CAT, category)), p);
        // Builds the slides from the very intent MainActivity made, so they get the same extras as
        // in the app.
        return Robolectric.buildActivity(ScreenSlideActivity.class, intent).setup().get();
    }

    /** The page that the pager shows: the child laid out where it has scrolled to. */
    private static View shownPage(ScreenSlideActivity activity) {
        ViewGroup pager = activity.findViewById(R.id.pager);
        // Running the queued main-thread work lets the pager add its fragment pages and lay them
        // out before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager places pages side by side one width apart and scrolls to the current one,
            // so that page's left edge equals the scroll offset. For example, page 2 of width w
            // sits at 2w.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void launchListsTheCategoriesAndATapOpensOne() {
        MainActivity activity = main(new Intent());
        ListAdapter list = activity.getListAdapter();
        // There are five seeded categories; position 1 is the second one, English.
        assertEquals(5, list.getCount());
        assertEquals("English", list.getItem(1));
        Intent intent = tap(activity, 2);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Position 2 is Français, id 3.
        assertEquals(3, intent.getIntExtra(CAT, 0));
    }

    @Test
    public void categoryListsItsItemsInIdOrderAndATapOpensTheSlides() {
        MainActivity activity = main(new Intent().putExtra(CAT, 2));
        ListAdapter list = activity.getListAdapter();
        assertEquals(3, list.getCount());
        assertEquals("English 1", list.getItem(0));
        assertEquals("English 3", list.getItem(2));
        Intent intent = tap(activity, 1);
        assertEquals(ScreenSlideActivity.class.getName(), intent.getComponent().getClassName());
        // Category 2 holds ids 4, 5 and 6, so position 1 is id 5.
        assertEquals(5, intent.getIntExtra(ItemTable.ItemTableWrapper.FIELD_ID, 0));
        assertEquals(1, intent.getIntExtra("item_Position", -1));
        assertEquals(2, intent.getIntExtra(CAT, 0));
    }

    @Test
    public void slidesOpenReversedOnTheTappedItemAndMoveBetweenPages() {
        ScreenSlideActivity activity = slide(3, 0);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Tapped position 0 of 3 opens page 2, since pages run highest id first: page = 3 - 1 - 0.
        assertEquals(2, pager.getCurrentItem());
        // Page 2 is id 7, the first Français item.
        assertEquals("Français 1", text(shownPage(activity), R.id.title));
        assertEquals("Français 1: text", text(shownPage(activity), R.id.body));

        pager.setCurrentItem(0, false);
        // Page 0 is id 9, the last Français item.
        assertEquals("Français 3", text(shownPage(activity), R.id.title));
    }

    @Test
    public void titleFollowsTheCategoryAndOthersKeepIt() {
        // The expected title string for each category, indexed by category id minus 1.
        int[] titles = {R.string.app_name, R.string.app_name_en, R.string.app_name_fr, R.string.app_name_sp, R.string.app_name_ne};
        for (int category = 1; category <= 5; category++) {
            ScreenSlideActivity activity = slide(category, 0);
            assertEquals(activity.getString(titles[category - 1]), activity.getActionBar().getTitle());
        }
        // No category has id 6, so the action bar keeps the activity's own title.
        Intent intent = new Intent().putExtra(CAT, 6);
        ScreenSlideActivity other = Robolectric.buildActivity(ScreenSlideActivity.class, intent).setup().get();
        assertEquals(other.getTitle(), other.getActionBar().getTitle());
    }

    @Test
    public void aboutShowsTheTextUnderTheCategoryName() {
        ScreenSlideActivity activity = slide(4, 0);
        // clickMenuItem returns true only when the activity handles the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_about));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(4, intent.getIntExtra(CAT, 0));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("Español", about.getTitle());
        ViewGroup content = about.findViewById(android.R.id.content);
        assertEquals(about.getString(R.string.about), ((TextView) content.getChildAt(0)).getText());
    }

    @Test
    public void homeAndBackReturnToMainAndFinish() {
        ScreenSlideActivity activity = slide(5, 1);
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home leads to the top-level category list, so there is no category extra; back, below,
        // returns to the category's item list.
        assertFalse(home.hasExtra(CAT));
        assertTrue(activity.isFinishing());

        activity = slide(5, 1);
        activity.onBackPressed();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(5, back.getIntExtra(CAT, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dataCallsReturnTheSeededRows() {
        main(new Intent());
        Cursor cursor = new CategoryDataSource().getCategoryById(3);
        cursor.moveToFirst();
        assertEquals("Français", cursor.getString(1));
        assertEquals(5, new CategoryDataSource().getAllCategory().getCount());

        ItemDataSource items = new ItemDataSource();
        assertEquals(15, items.getAllItems().getCount());
        assertEquals(15, items.getAllItemsTable().size());
        // Item 7 is the first item of category 3.
        assertEquals("Français 1", items.getItemById(7).getString(1));
        assertEquals(9, items.getItemByCategoryId(3).getInt(0));
        // Next and previous step to the neighbouring ids, here 8 and 6.
        assertEquals(8, items.getNextItemOf(7).getInt(0));
        assertEquals(6, items.getPreviousItemOf(7).getInt(0));
    }

    @Test
    public void nextAndPreviousFindNothingAtTheEnds() {
        main(new Intent());
        // Ids run from 1 to 15, so nothing follows 15 and nothing precedes 1.
        assertEquals(0, new ItemDataSource().getNextItemOf(15).getCount());
        assertEquals(0, new ItemDataSource().getPreviousItemOf(1).getCount());
    }
}
