/*
 * Looks up the name label and avatar image of a delivery-confirmation row, stores them in the
 * holder's fields, and sets both back to null on unbind. Each view is required, so a layout
 * without either id fails at bind time.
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

public class ConfirmDeliveryRecyclerListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ConfirmDeliveryRecyclerListAdapter.MyViewHolder target;

  @UiThread
  public ConfirmDeliveryRecyclerListAdapter$MyViewHolder_ViewBinding(ConfirmDeliveryRecyclerListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDeliveryRecyclerListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding holds nothing, so any further unbind call throws.
    this.target = null;

    target.mTvName = null;
    target.mIvAvatar = null;
  }
}
