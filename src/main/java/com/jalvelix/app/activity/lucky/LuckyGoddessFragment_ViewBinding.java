/*
 * Binds the views of LuckyGoddessFragment's layout to four of its fields and releases them through
 * the butterknife Unbinder contract. The constructor finds each view by id under the given source
 * view. unbind nulls the same four fields, so both methods must list the same ones.
 */
package com.jalvelix.app.activity.lucky;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.app.R;
import com.jalvelix.app.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LuckyGoddessFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null afterwards marks this binding as spent.
   */
  private LuckyGoddessFragment target;

  @UiThread
  public LuckyGoddessFragment_ViewBinding(LuckyGoddessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout without any of these ids fails at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mUpview1 = Utils.findRequiredViewAsType(source, R.id.upview1, "field 'mUpview1'", UPMarqueeView.class);
    target.tv_help = Utils.findRequiredView(source, R.id.tv_help, "field 'tv_help'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyGoddessFragment target = this.target;
    // A second unbind call throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mUpview1 = null;
    target.tv_help = null;
  }
}
