/*
 * Assigns the refresh layout, list and OK button fields of IntegralGoodsInfoActivity from its view
 * tree and nulls them again on unbind. No click listener is set here; the activity registers
 * itself on mBtnOk in initViews.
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

public class IntegralGoodsInfoActivity_ViewBinding implements Unbinder {
    private IntegralGoodsInfoActivity target;

    @UiThread
    public IntegralGoodsInfoActivity_ViewBinding(IntegralGoodsInfoActivity target) {
        // Using the window's decor view as root lets the lookups search the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralGoodsInfoActivity_ViewBinding(IntegralGoodsInfoActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // mBtnOk is bound as a plain View, so a view of any type with that id fits.
        target.mBtnOk = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk'");
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralGoodsInfoActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mBtnOk = null;
    }
}
