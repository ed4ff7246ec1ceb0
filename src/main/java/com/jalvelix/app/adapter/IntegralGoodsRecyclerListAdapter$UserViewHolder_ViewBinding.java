/*
 * Connects the views of one IntegralGoodsRecyclerListAdapter.UserViewHolder item, where each view
 * has a slot 1 and a slot 2 version (container, image, title, content and text). The constructor
 * finds each one by id in the item's root view and stores it in the holder. unbind sets every
 * field back to null and can run only once; a second call throws.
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

public class IntegralGoodsRecyclerListAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private IntegralGoodsRecyclerListAdapter.UserViewHolder userViewHolder;

  @UiThread
  public IntegralGoodsRecyclerListAdapter$UserViewHolder_ViewBinding(IntegralGoodsRecyclerListAdapter.UserViewHolder userViewHolder,
      View source) {
    this.userViewHolder = userViewHolder;
    // findRequiredView returns a plain View with no type check, so the two container fields accept
    // any view type; it still throws if the id is missing.
    userViewHolder.mLlIntegral1 = Utils.findRequiredView(source, R.id.ll_integral1, "field 'mLlIntegral1'");
    userViewHolder.mLlIntegral2 = Utils.findRequiredView(source, R.id.ll_integral2, "field 'mLlIntegral2'");
    // The typed lookups throw if the view found is not an ImageView or TextView, so a layout
    // change is caught when the holder is created.
    userViewHolder.mIvIntegral1 = Utils.findRequiredViewAsType(source, R.id.iv_integral1, "field 'mIvIntegral1'", ImageView.class);
    userViewHolder.mIvIntegral2 = Utils.findRequiredViewAsType(source, R.id.iv_integral2, "field 'mIvIntegral2'", ImageView.class);
    userViewHolder.mTvIntegralTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_integral_title1, "field 'mTvIntegralTitle1'", TextView.class);
    userViewHolder.mTvIntegralTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_integral_title2, "field 'mTvIntegralTitle2'", TextView.class);
    userViewHolder.mTvIntegralContent1 = Utils.findRequiredViewAsType(source, R.id.tv_integral_content1, "field 'mTvIntegralContent1'", TextView.class);
    userViewHolder.mTvIntegralContent2 = Utils.findRequiredViewAsType(source, R.id.tv_integral_content2, "field 'mTvIntegralContent2'", TextView.class);
    userViewHolder.mTvIntegral1 = Utils.findRequiredViewAsType(source, R.id.tv_integral1, "field 'mTvIntegral1'", TextView.class);
    userViewHolder.mTvIntegral2 = Utils.findRequiredViewAsType(source, R.id.tv_integral2, "field 'mTvIntegral2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGoodsRecyclerListAdapter.UserViewHolder userViewHolder = this.userViewHolder;
    if (userViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields, so the null check at the top rejects any later unbind.
    this.userViewHolder = null;
    userViewHolder.mLlIntegral1 = null;
    userViewHolder.mLlIntegral2 = null;
    userViewHolder.mIvIntegral1 = null;
    userViewHolder.mIvIntegral2 = null;
    userViewHolder.mTvIntegralTitle1 = null;
    userViewHolder.mTvIntegralTitle2 = null;
    userViewHolder.mTvIntegralContent1 = null;
    userViewHolder.mTvIntegralContent2 = null;
    userViewHolder.mTvIntegral1 = null;
    userViewHolder.mTvIntegral2 = null;
  }
}
