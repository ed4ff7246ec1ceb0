/*
 * Connects the views of one LuckyGoddessRecyclerListAdapter.GoodsViewHolder item: an icon, a name,
 * a people progress bar and two text fields. Each is found by id in the item's root view with a
 * type check, which throws on a missing or mistyped view. unbind clears all of them and throws if
 * the bindings were already cleared.
 */
package com.jalvelix.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.app.R;

public class LuckyGoddessRecyclerListAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private LuckyGoddessRecyclerListAdapter.GoodsViewHolder goodsViewHolder;

  @UiThread
  public LuckyGoddessRecyclerListAdapter$GoodsViewHolder_ViewBinding(LuckyGoddessRecyclerListAdapter.GoodsViewHolder goodsViewHolder,
      View source) {
    this.goodsViewHolder = goodsViewHolder;
    goodsViewHolder.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    goodsViewHolder.mName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mName'", TextView.class);
    // pb_people must be a ProgressBar in the layout, or the lookup throws.
    goodsViewHolder.mPbPeople = Utils.findRequiredViewAsType(source, R.id.pb_people, "field 'mPbPeople'", ProgressBar.class);
    goodsViewHolder.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
    goodsViewHolder.mTvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'mTvGold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyGoddessRecyclerListAdapter.GoodsViewHolder goodsViewHolder = this.goodsViewHolder;
    if (goodsViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a second unbind fails the null check instead of nulling the fields again.
    this.goodsViewHolder = null;
    goodsViewHolder.mIvIcon = null;
    goodsViewHolder.mName = null;
    goodsViewHolder.mPbPeople = null;
    goodsViewHolder.mTvPeopleNum = null;
    goodsViewHolder.mTvGold = null;
  }
}
