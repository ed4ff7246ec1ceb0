/*
 * Connects the views of one LuckyUserRecyclerListAdapter.UserViewHolder item: a picture, an issue
 * label, a name, content, people count and time text. The constructor finds each by id in the
 * item's root view with a type check, so a missing or mistyped view throws at once. unbind sets
 * all six fields to null, and a second call throws.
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

public class LuckyUserRecyclerListAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private LuckyUserRecyclerListAdapter.UserViewHolder userViewHolder;

  @UiThread
  public LuckyUserRecyclerListAdapter$UserViewHolder_ViewBinding(LuckyUserRecyclerListAdapter.UserViewHolder userViewHolder, View source) {
    this.userViewHolder = userViewHolder;
    userViewHolder.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    userViewHolder.mTvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'mTvIssue'", TextView.class);
    // The view with id tv_name is stored in the field mName.
    userViewHolder.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    userViewHolder.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    userViewHolder.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
    userViewHolder.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyUserRecyclerListAdapter.UserViewHolder userViewHolder = this.userViewHolder;
    if (userViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, which makes unbind usable only once per binding.
    this.userViewHolder = null;
    userViewHolder.mIvPic = null;
    userViewHolder.mTvIssue = null;
    userViewHolder.mName = null;
    userViewHolder.mTvContent = null;
    userViewHolder.mTvPeopleNum = null;
    userViewHolder.mTvTime = null;
  }
}
