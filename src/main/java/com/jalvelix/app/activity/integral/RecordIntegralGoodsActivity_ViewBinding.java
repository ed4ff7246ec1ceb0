/*
 * Assigns RecordIntegralGoodsActivity's refresh layout and list fields from its view tree when
 * constructed and sets them back to null on unbind; either lookup throws if the layout lacks that
 * id.
 */
package com.jalvelix.app.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordIntegralGoodsActivity_ViewBinding implements Unbinder {
    private RecordIntegralGoodsActivity target;

    @UiThread
    public RecordIntegralGoodsActivity_ViewBinding(RecordIntegralGoodsActivity target) {
        // The single-argument form searches from the window's decor view, covering the activity's
        // full content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordIntegralGoodsActivity_ViewBinding(RecordIntegralGoodsActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordIntegralGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of nulling the fields twice.
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
