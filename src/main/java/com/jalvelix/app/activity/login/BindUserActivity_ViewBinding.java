/*
 * Connects BindUserActivity's image field and its four button clicks (Weibo, QQ, WeChat and skip)
 * to views under a root view, and undoes this in unbind. Every button forwards to the same
 * onClick, which switches on the view id. Lookups are required, so a layout missing any id or
 * holding a wrong view type fails during construction, and unbind may run only once.
 */
package com.jalvelix.app.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.app.R;

public class BindUserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private BindUserActivity target;

  /**
   * One field per button lets unbind detach each listener separately.
   */
  private View sinaWeiboButton;

  private View qqButton;

  private View wxButton;

  private View notBindButton;

  @UiThread
  public BindUserActivity_ViewBinding(BindUserActivity target) {
    // Binds against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUserActivity_ViewBinding(final BindUserActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBindImg = Utils.findRequiredViewAsType(source, R.id.iv_bind_img, "field 'mIvBindImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_sina_weibo, "method 'onClick'");
    sinaWeiboButton = view;
    // Debounced so that a quick double tap does not start authorization twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_qq, "method 'onClick'");
    qqButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_wx, "method 'onClick'");
    wxButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_bind, "method 'onClick'");
    notBindButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUserActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBindImg = null;

    // Detaching each listener drops its reference to the activity.
    sinaWeiboButton.setOnClickListener(null);
    sinaWeiboButton = null;
    qqButton.setOnClickListener(null);
    qqButton = null;
    wxButton.setOnClickListener(null);
    wxButton = null;
    notBindButton.setOnClickListener(null);
    notBindButton = null;
  }
}
