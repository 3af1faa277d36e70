/*
 * Builds one page of the slide pager. create stores the page number and category id as arguments.
 * onCreateView reads them back, queries that category's items and shows the title and body of the
 * row at that page position. The query returns the highest id first, so page 0 is the category's
 * last item.
 */
package com.evmetec.content.wasfalnaby;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmetec.content.wasfalnaby.database.ItemDataSource;

/**
 * One page of ScreenSlideActivity: the title and body of the item at that page of the category,
 * highest id first.
 */
public class ScreenSlidePageFragment extends Fragment {
    private static final String ARG_PAGE = "page";
    private static final String ARG_CATEGORY = "category";

    public static ScreenSlidePageFragment create(int pageNumber, int catId) {
        ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
        // Arguments, unlike fields, are kept when the system re-creates the fragment.
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        args.putInt(ARG_CATEGORY, catId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
        Cursor cursor = new ItemDataSource().getItemByCategoryId(getArguments().getInt(ARG_CATEGORY));
        // For example, category 3 holds ids 7, 8 and 9, read as 9, 8, 7, so page 2 is id 7,
        // "Français 1". Columns 1 and 2 are title and body.
        cursor.moveToPosition(getArguments().getInt(ARG_PAGE));
        ((TextView) view.findViewById(R.id.title)).setText(cursor.getString(1));
        ((TextView) view.findViewById(R.id.body)).setText(cursor.getString(2));
        cursor.close();
        return view;
    }
}
