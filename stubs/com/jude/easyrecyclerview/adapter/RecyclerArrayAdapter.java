/*
 * Stand-in for EasyRecyclerView's RecyclerArrayAdapter: a list of items, each bound to a holder
 * that OnCreateViewHolder makes.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<T> objects = new ArrayList<>();

    /**
     * The context is ignored, unlike the library's adapter; nothing here adds items, so
     * getItemCount stays 0.
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public T getItem(int position) {
        return objects.get(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }
}
