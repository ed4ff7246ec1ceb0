/*
 * Connects BindPhoneActivity's annotated fields and its bind-button click to views found under a
 * root view, and clears them again in unbind. The one-argument constructor uses the window's decor
 * view as that root. Each lookup is required, so a missing id or a wrong view type fails during
 * construction, and unbind may run only once.
 */
package com.jalvelix.app.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.app.R;
import com.jalvelix.app.view.CountDownButton;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private BindPhoneActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View bindButton;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.cd_btn = Utils.findRequiredViewAsType(source, R.id.cd_btn, "field 'cd_btn'", CountDownButton.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'mEtUserPwd'", EditText.class);
    target.mEtUserRepwd = Utils.findRequiredViewAsType(source, R.id.et_user_repwd, "field 'mEtUserRepwd'", EditText.class);
    target.mIvBindImg = Utils.findRequiredViewAsType(source, R.id.iv_bind_img, "field 'mIvBindImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    bindButton = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick, which posts
    // the bind request.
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
    BindPhoneActivity target = this.target;
    // A second call throws here instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cd_btn = null;
    target.mEtUserName = null;
    target.mEtCode = null;
    target.mEtUserPwd = null;
    target.mEtUserRepwd = null;
    target.mIvBindImg = null;

    // Removing the listener drops its reference to the activity.
    bindButton.setOnClickListener(null);
    bindButton = null;
  }
}
