/*
 * Serves a fixed list of fragments to a ViewPager by position and builds custom tab views from a
 * parallel list of titles.
 */
package com.jalvelix.app.activity.integral;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.app.R;
import com.hss01248.dialog.StyledDialog;

import java.util.List;

/**
 * As a state pager adapter, pages far from the current one can be destroyed with their state
 * saved, and getItem is asked for them again when they return.
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    private List<String> titles;

    public FragmentAdapter(FragmentManager fm,List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Pages without titles, for pagers whose tabs come from elsewhere.
     */
    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone, so the titles must be at least as long
        // for getTabView to cover every page.
        return fragments.size();
    }

    /**
     * Works only with the three-argument constructor: with null titles, or fewer than position + 1
     * titles, this throws.
     */
    public View getTabView(int position) {
        //tab自定义布局
        View v = LayoutInflater.from(StyledDialog.context).inflate(R.layout.item_charge_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.textView);
        tv.setText(titles.get(position));
        return v;
    }

}
