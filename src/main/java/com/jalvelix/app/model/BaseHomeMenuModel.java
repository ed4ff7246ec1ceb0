/*
 * Holds one home menu entry: an icon, a title, the fragment it opens, and an optional listener
 * that can adjust a title bar. Each shorter constructor chains down to the four-argument one,
 * passing null for a missing listener. The int-resource constructors load the drawable through the
 * resources of the current top activity.
 */
package com.jalvelix.app.model;

import android.graphics.drawable.Drawable;

import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.view.CommonTitleBar;
import com.blankj.utilcode.util.ActivityUtils;

import java.io.Serializable;

public class BaseHomeMenuModel implements Serializable {

    private Drawable mImg;
    private String mTitle;
    private BaseProtocolFragment mFragment;
    /**
     * Package-private and may be null, either from the three-argument constructors or from
     * setmListener(null).
     */
    ChangeListener mListener;

    public BaseHomeMenuModel(int drawableId, String mTitle, BaseProtocolFragment mFragment) {
        this(drawableId, mTitle, mFragment, null);
    }

    public BaseHomeMenuModel(int drawableId, String mTitle, BaseProtocolFragment mFragment, ChangeListener listener) {
        // Needs an activity on top at construction time, because the resource id is turned into a
        // Drawable through that activity's resources.
        this(ActivityUtils.getTopActivity().getResources().getDrawable(drawableId), mTitle, mFragment, listener);
    }

    public BaseHomeMenuModel(Drawable mImg, String mTitle, BaseProtocolFragment mFragment) {
        this(mImg, mTitle, mFragment, null);
    }

    public BaseHomeMenuModel(Drawable mImg, String mTitle, BaseProtocolFragment mFragment, ChangeListener listener) {
        this.mImg = mImg;
        this.mTitle = mTitle;
        this.mFragment = mFragment;
        this.mListener = listener;
    }

    public void initTitle(CommonTitleBar baseTitle) {
        // Does nothing when no listener is set, so callers can invoke it for every entry without
        // checking.
        if (mListener != null) mListener.initTitle(baseTitle);
    }

    public interface ChangeListener {
        void initTitle(CommonTitleBar baseTitle);
    }

    public Drawable getmImg() {
        return mImg;
    }

    public void setmImg(Drawable mImg) {
        this.mImg = mImg;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public BaseProtocolFragment getmFragment() {
        return mFragment;
    }

    public void setmFragment(BaseProtocolFragment mFragment) {
        this.mFragment = mFragment;
    }

    public ChangeListener getmListener() {
        return mListener;
    }

    public void setmListener(ChangeListener mListener) {
        this.mListener = mListener;
    }
}
