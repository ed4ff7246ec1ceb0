/*
 * Connects the iv_img ImageView of an IntegralGoodsInfoRecyclerListAdapter.GoodsViewHolder item on
 * construction, failing at once if the id is missing or has another type. unbind clears the field,
 * and it throws if called a second time.
 */
package com.jalvelix.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.app.R;

public class IntegralGoodsInfoRecyclerListAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private IntegralGoodsInfoRecyclerListAdapter.GoodsViewHolder goodsViewHolder;

  @UiThread
  public IntegralGoodsInfoRecyclerListAdapter$GoodsViewHolder_ViewBinding(
      IntegralGoodsInfoRecyclerListAdapter.GoodsViewHolder goodsViewHolder, View source) {
    this.goodsViewHolder = goodsViewHolder;
    goodsViewHolder.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGoodsInfoRecyclerListAdapter.GoodsViewHolder goodsViewHolder = this.goodsViewHolder;
    if (goodsViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind hits the exception above.
    this.goodsViewHolder = null;
    goodsViewHolder.mIvImg = null;
  }
}
