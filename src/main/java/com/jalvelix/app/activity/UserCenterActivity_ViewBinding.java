/*
 * Fills six display fields of UserCenterActivity from the source hierarchy, and attaches debounced
 * click listeners to four row containers, each forwarding to the activity's onClick. unbind nulls
 * the fields, removes all four listeners, and throws if called a second time.
 */
package com.jalvelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.app.R;

public class UserCenterActivity_ViewBinding<T extends UserCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Together with the three fields below, these views are not fields of the activity; they are
   * held here only so unbind can detach their listeners.
   */
  private View balanceView;

  private View goddessView;

  private View integralView;

  private View wqNumView;

  @UiThread
  public UserCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'mTvUserBalance'", TextView.class);
    target.mTvUserGoddess = Utils.findRequiredViewAsType(source, R.id.tv_user_goddess, "field 'mTvUserGoddess'", TextView.class);
    target.mTvUserIntegral = Utils.findRequiredViewAsType(source, R.id.tv_user_integral, "field 'mTvUserIntegral'", TextView.class);
    target.mUserAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'mUserAvator'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'mUserId'", TextView.class);
    // The description names only the method, because this container is bound for its click and is
    // not stored on the target.
    view = Utils.findRequiredView(source, R.id.ll_user_balance, "method 'onClick'");
    balanceView = view;
    // All four containers share target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_goddess, "method 'onClick'");
    goddessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_integral, "method 'onClick'");
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_wqnum, "method 'onClick'");
    wqNumView = view;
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
    // Cleared at the end of the first unbind, so a repeated call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvUserBalance = null;
    target.mTvUserGoddess = null;
    target.mTvUserIntegral = null;
    target.mUserAvator = null;
    target.mUserName = null;
    target.mUserId = null;

    // Each listener is removed before its view reference is dropped; clearing the reference first
    // would leave the listener attached to the activity.
    balanceView.setOnClickListener(null);
    balanceView = null;
    goddessView.setOnClickListener(null);
    goddessView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    wqNumView.setOnClickListener(null);
    wqNumView = null;

    this.target = null;
  }
}
