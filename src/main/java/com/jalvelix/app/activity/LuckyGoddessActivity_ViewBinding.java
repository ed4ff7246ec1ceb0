/*
 * Binds four views of LuckyGoddessActivity when constructed, and routes clicks on the top-up
 * button through a debounced listener to the activity's onClick. unbind nulls the fields, detaches
 * the listener, and may run only once.
 */
package com.jalvelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.app.R;
import com.jalvelix.app.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LuckyGoddessActivity_ViewBinding<T extends LuckyGoddessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View btnTopUpView;

  @UiThread
  public LuckyGoddessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mUpview1 = Utils.findRequiredViewAsType(source, R.id.upview1, "field 'mUpview1'", UPMarqueeView.class);
    // The button is looked up once and used both for the field and for the click listener, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_top_up, "field 'mBtnTopUp' and method 'onClick'");
    target.mBtnTopUp = Utils.castView(view, R.id.btn_top_up, "field 'mBtnTopUp'", ImageView.class);
    btnTopUpView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives while an earlier one
    // is still being debounced, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mUpview1 = null;
    target.mBtnTopUp = null;

    // The listener is removed before the reference is dropped, so later taps no longer call into
    // the unbound activity.
    btnTopUpView.setOnClickListener(null);
    btnTopUpView = null;

    this.target = null;
  }
}
