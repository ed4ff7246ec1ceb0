/*
 * Looks up the six views that the fragment marks with BindView and stores them in its fields, and
 * clears them again on unbind. The constructor finds each view by id in the given root view and
 * fails if one is missing or has the wrong type. unbind nulls the fields and may only be called
 * once.
 */
package com.jalvelix.app.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.app.R;
import com.jalvelix.app.view.JudgeNestedScrollView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainVirtualFragment_ViewBinding implements Unbinder {
    private MainVirtualFragment target;

    @UiThread
    public MainVirtualFragment_ViewBinding(MainVirtualFragment target, View source) {
        this.target = target;

        // Each lookup names the field in its error text, so a missing view in the layout is
        // reported by field name.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", MagicIndicator.class);
        target.mTabsIndicator = Utils.findRequiredViewAsType(source, R.id.tabs_indicator, "field 'mTabsIndicator'", MagicIndicator.class);
        target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainVirtualFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first is what lets the check above catch a repeated call.
        this.target = null;

        // After this, MainVirtualFragment must not touch these views; requestFinished checks
        // mRefreshLayout for null for this reason.
        target.scrollView = null;
        target.mRefreshLayout = null;
        target.mViewPager = null;
        target.mTabs = null;
        target.mTabsIndicator = null;
        target.mConvenientBanner = null;
    }
}
