/*
 * Connects CustomerServiceFragment to its inflated layout. The constructor finds the service-time
 * TextView and six clickable rows in source, assigns the text view to the fragment's field and
 * routes every row's click to the fragment's onClick. Each row is kept in a field so unbind can
 * detach its listener. unbind may run only once: it clears the target and all references, and a
 * second call throws IllegalStateException.
 */
package com.jalvelix.app.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.app.R;

public class CustomerServiceFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
     */
    private CustomerServiceFragment target;

    private View viewServiceOnline;
    private View viewQq;
    private View viewWx;
    private View viewPhone;
    private View viewComplaint;
    private View viewProblems;

    @UiThread
    public CustomerServiceFragment_ViewBinding(final CustomerServiceFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups fail when the id is missing from source, and the quoted text names
        // the field or method in the error.
        target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTvServiceTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_service_online, "method 'onClick'");
        viewServiceOnline = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap reaches
        // onClick once; passing the clicked view lets onClick switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
        viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
        viewWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_complaint, "method 'onClick'");
        viewComplaint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_problems, "method 'onClick'");
        viewProblems = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceFragment target = this.target;
        // Copying the target to a local before nulling the field lets the rest of the method clear
        // the fragment's field after the binding is marked as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvServiceTime = null;

        // Removing each listener drops its reference to the fragment, so the views no longer hold
        // it after unbind.
        viewServiceOnline.setOnClickListener(null);
        viewServiceOnline = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewWx.setOnClickListener(null);
        viewWx = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewComplaint.setOnClickListener(null);
        viewComplaint = null;
        viewProblems.setOnClickListener(null);
        viewProblems = null;
    }
}
