/*
 * Binds the refresh layout and recycler view of RecordLuckyGoddessListActivity to its fields, and
 * nulls both again in unbind.
 */
package com.jalvelix.app.activity.lucky;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordLuckyGoddessListActivity_ViewBinding implements Unbinder {
  private RecordLuckyGoddessListActivity target;

  @UiThread
  public RecordLuckyGoddessListActivity_ViewBinding(RecordLuckyGoddessListActivity target) {
    // For an activity, the search root is the window's decor view, so the content view has to be
    // set before this binding is created or no ids will be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordLuckyGoddessListActivity_ViewBinding(RecordLuckyGoddessListActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordLuckyGoddessListActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
