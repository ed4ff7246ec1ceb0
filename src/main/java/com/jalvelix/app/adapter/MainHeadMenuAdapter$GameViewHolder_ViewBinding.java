/*
 * Connects the menu icon and menu label of a MainHeadMenuAdapter.GameViewHolder item, each found
 * by id with a type check that throws if the view is missing or of another type. unbind clears
 * both fields and throws if called a second time.
 */
package com.jalvelix.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.app.R;

public class MainHeadMenuAdapter$GameViewHolder_ViewBinding implements Unbinder {
  private MainHeadMenuAdapter.GameViewHolder gameViewHolder;

  @UiThread
  public MainHeadMenuAdapter$GameViewHolder_ViewBinding(MainHeadMenuAdapter.GameViewHolder gameViewHolder, View source) {
    this.gameViewHolder = gameViewHolder;
    gameViewHolder.mIvMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    gameViewHolder.mTvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'mTvMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHeadMenuAdapter.GameViewHolder gameViewHolder = this.gameViewHolder;
    if (gameViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the null check above rejects a repeated unbind.
    this.gameViewHolder = null;
    gameViewHolder.mIvMenu = null;
    gameViewHolder.mTvMenu = null;
  }
}
