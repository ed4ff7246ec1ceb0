/*
 * Fills the activity's refresh layout and list fields with views found by id, and throws if either
 * is missing or of the wrong type; unbind sets them back to null.
 */
package com.jalvelix.app.activity.quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordQuizListActivity_ViewBinding implements Unbinder {
  private RecordQuizListActivity target;

  @UiThread
  public RecordQuizListActivity_ViewBinding(RecordQuizListActivity target) {
    // The one-argument form looks the views up under the activity window's decor view, so it can
    // only run once that window exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordQuizListActivity_ViewBinding(RecordQuizListActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordQuizListActivity target = this.target;
    // The target is cleared on the first unbind, so calling it again throws instead of clearing
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
