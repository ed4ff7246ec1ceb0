/*
 * Binds the five views of one rank-list row by id and later releases them. The constructor looks
 * up each view in the given source view, checks its type, and stores it in the matching holder
 * field. ButterKnife's required lookup fails at once if an id is missing from the layout. unbind
 * empties every field and may run only once per binding.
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

public class CatchRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CatchRankAdapter.ViewHolder target;

  @UiThread
  public CatchRankAdapter$ViewHolder_ViewBinding(CatchRankAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatchRankAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind call hits the null check above and throws.
    this.target = null;

    target.mTvPosition = null;
    target.mTvName = null;
    target.mIvAvatar = null;
    target.mTvCount = null;
    target.mTvUnit = null;
  }
}
