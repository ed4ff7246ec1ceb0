/*
 * Finds the five menu rows, their icons and labels, the content container and the first-page views
 * inside a BaseHomeActivity's view tree and stores them in the activity's fields. It also sends
 * clicks on the five rows to the activity's single onClick. Every lookup is required, so the
 * constructor throws if an id is missing or a view has the wrong type. The binder keeps the
 * activity and the five clickable rows so that unbind can later clear the fields and remove the
 * listeners. unbind works only once.
 */
package com.jalvelix.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards means the bindings are cleared, and a second unbind
   * throws.
   */
  private BaseHomeActivity target;

  /**
   * This and the other four row fields are kept only so unbind can remove the click listeners set
   * in the constructor.
   */
  private View menu1View;

  private View menu2View;

  private View menu3View;

  private View menu4View;

  private View menu5View;

  @UiThread
  public BaseHomeActivity_ViewBinding(BaseHomeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHomeActivity_ViewBinding(final BaseHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.rl_menu1, "field 'mRlMenu1' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout, so a layout change of this row's
    // type fails here at bind time.
    target.mRlMenu1 = Utils.castView(view, R.id.rl_menu1, "field 'mRlMenu1'", RelativeLayout.class);
    menu1View = view;
    // The debouncing listener filters rapid repeat clicks, then passes the tapped view to
    // target.onClick; all five rows share that handler, so it must tell them apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu2, "field 'mRlMenu2' and method 'onClick'");
    target.mRlMenu2 = Utils.castView(view, R.id.rl_menu2, "field 'mRlMenu2'", RelativeLayout.class);
    menu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu3, "field 'mRlMenu3' and method 'onClick'");
    target.mRlMenu3 = Utils.castView(view, R.id.rl_menu3, "field 'mRlMenu3'", RelativeLayout.class);
    menu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu4, "field 'mRlMenu4' and method 'onClick'");
    target.mRlMenu4 = Utils.castView(view, R.id.rl_menu4, "field 'mRlMenu4'", RelativeLayout.class);
    menu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu5, "field 'mRlMenu5' and method 'onClick'");
    target.mRlMenu5 = Utils.castView(view, R.id.rl_menu5, "field 'mRlMenu5'", RelativeLayout.class);
    menu5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound without listeners; findRequiredViewAsType does the lookup and the type
    // check in one step and throws on either failure.
    target.mImMenu1Icon = Utils.findRequiredViewAsType(source, R.id.im_menu1_icon, "field 'mImMenu1Icon'", ImageView.class);
    target.mImMenu2Icon = Utils.findRequiredViewAsType(source, R.id.im_menu2_icon, "field 'mImMenu2Icon'", ImageView.class);
    target.mImMenu3Icon = Utils.findRequiredViewAsType(source, R.id.im_menu3_icon, "field 'mImMenu3Icon'", ImageView.class);
    target.mImMenu4Icon = Utils.findRequiredViewAsType(source, R.id.im_menu4_icon, "field 'mImMenu4Icon'", ImageView.class);
    target.mImMenu5Icon = Utils.findRequiredViewAsType(source, R.id.im_menu5_icon, "field 'mImMenu5Icon'", ImageView.class);
    target.mTvMenu1 = Utils.findRequiredViewAsType(source, R.id.tv_menu1, "field 'mTvMenu1'", TextView.class);
    target.mTvMenu2 = Utils.findRequiredViewAsType(source, R.id.tv_menu2, "field 'mTvMenu2'", TextView.class);
    target.mTvMenu3 = Utils.findRequiredViewAsType(source, R.id.tv_menu3, "field 'mTvMenu3'", TextView.class);
    target.mTvMenu4 = Utils.findRequiredViewAsType(source, R.id.tv_menu4, "field 'mTvMenu4'", TextView.class);
    target.mTvMenu5 = Utils.findRequiredViewAsType(source, R.id.tv_menu5, "field 'mTvMenu5'", TextView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mIvFirstPage = Utils.findRequiredViewAsType(source, R.id.iv_first_page, "field 'mIvFirstPage'", ImageView.class);
    // mBtnCloseFirstPage is bound as an ImageView only; this binder gives it no click listener.
    target.mBtnCloseFirstPage = Utils.findRequiredViewAsType(source, R.id.btn_close_first_page, "field 'mBtnCloseFirstPage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before the field is nulled so the activity's fields can still be
    // cleared below.
    BaseHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not reached through it after
    // unbind.
    target.mRlMenu1 = null;
    target.mRlMenu2 = null;
    target.mRlMenu3 = null;
    target.mRlMenu4 = null;
    target.mRlMenu5 = null;
    target.mImMenu1Icon = null;
    target.mImMenu2Icon = null;
    target.mImMenu3Icon = null;
    target.mImMenu4Icon = null;
    target.mImMenu5Icon = null;
    target.mTvMenu1 = null;
    target.mTvMenu2 = null;
    target.mTvMenu3 = null;
    target.mTvMenu4 = null;
    target.mTvMenu5 = null;
    target.mFlContent = null;
    target.mIvFirstPage = null;
    target.mBtnCloseFirstPage = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity.
    menu1View.setOnClickListener(null);
    menu1View = null;
    menu2View.setOnClickListener(null);
    menu2View = null;
    menu3View.setOnClickListener(null);
    menu3View = null;
    menu4View.setOnClickListener(null);
    menu4View = null;
    menu5View.setOnClickListener(null);
    menu5View = null;
  }
}
