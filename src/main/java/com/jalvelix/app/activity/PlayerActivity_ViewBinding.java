/*
 * Binds the player screen's views onto fields of a PlayerActivity and wires two click handlers,
 * then undoes all of it on unbind. The constructor looks up each view by id inside the given
 * source view, casts it to the field's widget type, and installs debounced listeners that forward
 * clicks on the game-status image and the send view to the activity's gameStatusIng and messSend
 * methods. The two clicked views are kept in private fields so that unbind can detach their
 * listeners. Unbind must run once, after the constructor.
 */
package com.jalvelix.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.app.R;

public class PlayerActivity_ViewBinding<T extends PlayerActivity> implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Held so that unbind can remove the listener; the same view is also stored in the activity's
   * mImageGameStatus field.
   */
  private View gameStatusView;

  /**
   * The send view has no activity field, so this is the only reference kept to it.
   */
  private View messSendView;

  @UiThread
  public PlayerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent under source or
    // the view has another type, so a layout mismatch shows up at bind time rather than as a later
    // null.
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'mPlayerContainer'", FrameLayout.class);
    target.mCaozuoContainer = Utils.findRequiredViewAsType(source, R.id.caozuo_container, "field 'mCaozuoContainer'", LinearLayout.class);
    target.mLookContainer = Utils.findRequiredViewAsType(source, R.id.look_container, "field 'mLookContainer'", RelativeLayout.class);
    // Looked up untyped first because this view serves both a field and a click method; the next
    // line checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.game_status_ing, "field 'mImageGameStatus' and method 'gameStatusIng'");
    target.mImageGameStatus = Utils.castView(view, R.id.game_status_ing, "field 'mImageGameStatus'", ImageView.class);
    gameStatusView = view;
    // The debouncing listener drops a click that arrives before the runnable posted by the
    // previous accepted click has run, so a fast double tap reaches gameStatusIng once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gameStatusIng(v);
      }
    });
    target.mDanmuList = Utils.findRequiredViewAsType(source, R.id.danmu_list, "field 'mDanmuList'", RecyclerView.class);
    target.mMessContent = Utils.findRequiredViewAsType(source, R.id.mess_content, "field 'mMessContent'", EditText.class);
    target.mMessageContainer = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'mMessageContainer'", RelativeLayout.class);
    target.mPopupWindowContainer = Utils.findRequiredViewAsType(source, R.id.popup_window_container, "field 'mPopupWindowContainer'", FrameLayout.class);
    target.mWeiZhuaZhuContainer = Utils.findRequiredViewAsType(source, R.id.popup_window_weizhuazhu_container, "field 'mWeiZhuaZhuContainer'", FrameLayout.class);
    target.mPlayPrice = Utils.findRequiredViewAsType(source, R.id.play_price, "field 'mPlayPrice'", TextView.class);
    target.mPlayBalance = Utils.findRequiredViewAsType(source, R.id.play_balance, "field 'mPlayBalance'", TextView.class);
    target.mPlayerTipsContainer = Utils.findRequiredViewAsType(source, R.id.player_tips_container, "field 'mPlayerTipsContainer'", LinearLayout.class);
    target.mTipsPlayerAvatar = Utils.findRequiredViewAsType(source, R.id.tips_player_avatar, "field 'mTipsPlayerAvatar'", ImageView.class);
    target.mTipsMessage = Utils.findRequiredViewAsType(source, R.id.tips_message, "field 'mTipsMessage'", TextView.class);
    target.mPlayerNum = Utils.findRequiredViewAsType(source, R.id.player_num, "field 'mPlayerNum'", TextView.class);
    target.mTimerTryAgain = Utils.findRequiredViewAsType(source, R.id.timer_try_again, "field 'mTimerTryAgain'", TextView.class);
    target.mGoTimerText = Utils.findRequiredViewAsType(source, R.id.go_timer_text, "field 'mGoTimerText'", TextView.class);
    target.mCameraChange = Utils.findRequiredViewAsType(source, R.id.camera_change, "field 'mCameraChange'", ImageView.class);
    target.mPlayerGo = Utils.findRequiredViewAsType(source, R.id.player_go, "field 'mPlayerGo'", ImageView.class);
    target.mImageCaozuoDown = Utils.findRequiredViewAsType(source, R.id.image_caozuo_down, "field 'mImageCaozuoDown'", ImageView.class);
    target.mImageCaozuoUp = Utils.findRequiredViewAsType(source, R.id.image_caozuo_up, "field 'mImageCaozuoUp'", ImageView.class);
    target.mImageCaozuoRight = Utils.findRequiredViewAsType(source, R.id.image_caozuo_right, "field 'mImageCaozuoRight'", ImageView.class);
    target.mImageCaozuoLeft = Utils.findRequiredViewAsType(source, R.id.image_caozuo_left, "field 'mImageCaozuoLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mess_send, "method 'messSend'");
    messSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.messSend(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity drop its references to views of a layout that is going
    // away.
    target.mPlayerContainer = null;
    target.mCaozuoContainer = null;
    target.mLookContainer = null;
    target.mImageGameStatus = null;
    target.mDanmuList = null;
    target.mMessContent = null;
    target.mMessageContainer = null;
    target.mPopupWindowContainer = null;
    target.mWeiZhuaZhuContainer = null;
    target.mPlayPrice = null;
    target.mPlayBalance = null;
    target.mPlayerTipsContainer = null;
    target.mTipsPlayerAvatar = null;
    target.mTipsMessage = null;
    target.mPlayerNum = null;
    target.mTimerTryAgain = null;
    target.mGoTimerText = null;
    target.mCameraChange = null;
    target.mPlayerGo = null;
    target.mImageCaozuoDown = null;
    target.mImageCaozuoUp = null;
    target.mImageCaozuoRight = null;
    target.mImageCaozuoLeft = null;

    // The listeners are anonymous classes that hold the target, so removing them also breaks the
    // link from these views back to the activity.
    gameStatusView.setOnClickListener(null);
    gameStatusView = null;
    messSendView.setOnClickListener(null);
    messSendView = null;

    // Done last; this is what makes a repeat call fail at the check above.
    this.target = null;
  }
}
