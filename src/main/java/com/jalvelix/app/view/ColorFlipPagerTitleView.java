/*
 * Tab title that switches between the normal and the selected colour at the midpoint of a page
 * swipe, with no blend in between.
 */
package com.jalvelix.app.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title whose colour flips halfway through a page change.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // At a leavePercent of 0.3 the leaving tab keeps the selected colour; from 0.5 on it turns
        // normal.
        setTextColor(leavePercent >= 0.5f ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // At an enterPercent of 0.5 or more the entering tab takes the selected colour; below that
        // it stays normal.
        setTextColor(enterPercent >= 0.5f ? mSelectedColor : mNormalColor);
    }
}
