/*
 * Connects the views of one game-list item to a
 * GameVirtualDeviceRecyclerListAdapter.GameViewHolder and later releases them. The constructor
 * finds each view by id inside the item's root view and stores it, with a type check, in the
 * matching holder field. unbind sets all of those fields back to null so the holder no longer
 * holds the item views, and it works only once per binding.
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

public class GameVirtualDeviceRecyclerListAdapter$GameViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null here means the bindings were already cleared.
   */
  private GameVirtualDeviceRecyclerListAdapter.GameViewHolder gameViewHolder;

  @UiThread
  public GameVirtualDeviceRecyclerListAdapter$GameViewHolder_ViewBinding(GameVirtualDeviceRecyclerListAdapter.GameViewHolder gameViewHolder,
      View source) {
    this.gameViewHolder = gameViewHolder;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // FrameLayout, so a layout mismatch fails when the holder is built rather than later. The
    // quoted field name is only used in that error message.
    gameViewHolder.mContainer = Utils.findRequiredViewAsType(source, R.id.item_game_container, "field 'mContainer'", FrameLayout.class);
    gameViewHolder.mGameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'mGameIcon'", ImageView.class);
    gameViewHolder.mGameName = Utils.findRequiredViewAsType(source, R.id.item_game_name, "field 'mGameName'", TextView.class);
    gameViewHolder.mGamePrice = Utils.findRequiredViewAsType(source, R.id.game_price, "field 'mGamePrice'", TextView.class);
    gameViewHolder.mGameStatus = Utils.findRequiredViewAsType(source, R.id.game_status, "field 'mGameStatus'", TextView.class);
    gameViewHolder.mTvCatchNum = Utils.findRequiredViewAsType(source, R.id.tv_catch_num, "field 'mTvCatchNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameVirtualDeviceRecyclerListAdapter.GameViewHolder gameViewHolder = this.gameViewHolder;
    if (gameViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so a second unbind call reaches the
    // IllegalStateException above instead of running twice.
    this.gameViewHolder = null;

    gameViewHolder.mContainer = null;
    gameViewHolder.mGameIcon = null;
    gameViewHolder.mGameName = null;
    gameViewHolder.mGamePrice = null;
    gameViewHolder.mGameStatus = null;
    gameViewHolder.mTvCatchNum = null;
  }
}
