/*
 * Binds GameVirtualDeviceFragment's refresh layout and recycler view by id under the given root
 * view, and nulls both again in unbind so the fragment no longer holds them.
 */
package com.jalvelix.app.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameVirtualDeviceFragment_ViewBinding implements Unbinder {
  private GameVirtualDeviceFragment target;

  @UiThread
  public GameVirtualDeviceFragment_ViewBinding(GameVirtualDeviceFragment target, View source) {
    this.target = target;

    // Binding throws if either id is missing from the layout or has a different view type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameVirtualDeviceFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
