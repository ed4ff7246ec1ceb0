/*
 * Looks up six of the fragment's views by id, casts each to the type its field expects, and stores
 * them in those fields. unbind sets the same fields back to null.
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

public class MainNewFragment_ViewBinding implements Unbinder {
  private MainNewFragment target;

  @UiThread
  public MainNewFragment_ViewBinding(MainNewFragment target, View source) {
    this.target = target;

    // A required lookup fails if no view with that id exists or its type does not match. The text
    // names the field in that failure.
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
    MainNewFragment target = this.target;
    // unbind can succeed only once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment's own null check, as in requestFinished, notice that
    // its views are gone.
    target.scrollView = null;
    target.mRefreshLayout = null;
    target.mViewPager = null;
    target.mTabs = null;
    target.mTabsIndicator = null;
    target.mConvenientBanner = null;
  }
}
