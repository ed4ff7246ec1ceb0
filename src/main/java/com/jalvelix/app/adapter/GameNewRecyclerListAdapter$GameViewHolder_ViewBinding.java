/*
 * Looks up the six views of a game grid cell: the container, icon, name, price, status and
 * catch-count labels. It stores them in the holder's fields and clears them on unbind. Each lookup
 * checks the view type and fails if the id is missing. The holder fills these views only after
 * this constructor returns, so the binding must finish before any data is shown.
 */
package com.jalvelix.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.app.R;

public class GameNewRecyclerListAdapter$GameViewHolder_ViewBinding implements Unbinder {
  private GameNewRecyclerListAdapter.GameViewHolder target;

  @UiThread
  public GameNewRecyclerListAdapter$GameViewHolder_ViewBinding(
      GameNewRecyclerListAdapter.GameViewHolder target, View source) {
    this.target = target;

    // The container is typed as FrameLayout because the holder later gives it
    // FrameLayout.LayoutParams.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.item_game_container, "field 'mContainer'", FrameLayout.class);
    target.mGameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'mGameIcon'", ImageView.class);
    target.mGameName = Utils.findRequiredViewAsType(source, R.id.item_game_name, "field 'mGameName'", TextView.class);
    target.mGamePrice = Utils.findRequiredViewAsType(source, R.id.game_price, "field 'mGamePrice'", TextView.class);
    target.mGameStatus = Utils.findRequiredViewAsType(source, R.id.game_status, "field 'mGameStatus'", TextView.class);
    target.mTvCatchNum = Utils.findRequiredViewAsType(source, R.id.tv_catch_num, "field 'mTvCatchNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameNewRecyclerListAdapter.GameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, another unbind call throws instead of clearing again.
    this.target = null;

    target.mContainer = null;
    target.mGameIcon = null;
    target.mGameName = null;
    target.mGamePrice = null;
    target.mGameStatus = null;
    target.mTvCatchNum = null;
  }
}
