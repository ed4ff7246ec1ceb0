/*
 * A pager tab title that recolors the views it contains when its tab is selected or deselected,
 * and reports its content bounds to an indicator. onSelected and onDeselected walk the whole child
 * tree. Text views get the selected or normal color, and image views get their selected state so a
 * state-list drawable can switch. The bounds are measured from the first child only, centered in
 * this view.
 */
package com.jalvelix.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class SimpleCommonPagerTitleView extends CommonPagerTitleView {

    /**
     * Both colors start at 0, which is fully transparent, so text turns invisible on selection if
     * they are never set.
     */
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimpleCommonPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        initChild(this,true);
    }

    private void initChild(ViewGroup viewGroup,boolean isSelected){
        if (viewGroup.getChildCount() > 0) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View view = viewGroup.getChildAt(i);
                // Groups are checked first and recursed into, so nested layouts are reached. A
                // view that is neither a group, a text view nor an image view is left alone.
                if(view instanceof ViewGroup){
                    initChild((ViewGroup) view,isSelected);
                }else if(view instanceof TextView){
                    ((TextView)view).setTextColor(isSelected?mSelectedColor:mNormalColor);
                }else if(view instanceof ImageView){
                    view.setSelected(isSelected);
                }
            }
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        initChild(this,false);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        // Uses getLeft(), so the result is in the parent's coordinates. Example: left 100, width
        // 200 and a first child 80 wide give 100 + 100 - 40 = 160.
        int width = getChildCount() > 0 ? getChildAt(0).getWidth() : 0;
        return getLeft() + getWidth()/2 - width/2;
    }

    @Override
    public int getContentTop() {
        int height = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        // Top and bottom are relative to this view and use float halving: a 41px child in a 100px
        // view gives (int)(50 - 20.5) = 29.
        return (int) (getHeight()/2 - height/2f);
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        int width = getChildCount() > 0 ? getChildAt(0).getWidth() : 0;
        int left = getLeft() + getWidth()/2;
        return left + width/2;
    }

    @Override
    public int getContentBottom() {
        int height = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        return (int) (getHeight()/2 + height/2f);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}
