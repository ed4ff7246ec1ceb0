/*
 * Connects the views of one MyGoodsDeliveryRecyclerListAdapter.MyViewHolder item: name text,
 * avatar image, time text and content text. The constructor finds each by id in the item's root
 * view with a type check that throws on a missing or mistyped view. unbind sets the four fields
 * back to null and throws if it has already run.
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

public class MyGoodsDeliveryRecyclerListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyGoodsDeliveryRecyclerListAdapter.MyViewHolder myViewHolder;

  @UiThread
  public MyGoodsDeliveryRecyclerListAdapter$MyViewHolder_ViewBinding(
      MyGoodsDeliveryRecyclerListAdapter.MyViewHolder myViewHolder, View source) {
    this.myViewHolder = myViewHolder;
    myViewHolder.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    myViewHolder.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    // The view with id zq_time is stored in mZqTime and must be a TextView.
    myViewHolder.mZqTime = Utils.findRequiredViewAsType(source, R.id.zq_time, "field 'mZqTime'", TextView.class);
    myViewHolder.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsDeliveryRecyclerListAdapter.MyViewHolder myViewHolder = this.myViewHolder;
    if (myViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so only the first unbind call gets past the null check.
    this.myViewHolder = null;
    myViewHolder.mTvName = null;
    myViewHolder.mIvAvatar = null;
    myViewHolder.mZqTime = null;
    myViewHolder.mTvContent = null;
  }
}
