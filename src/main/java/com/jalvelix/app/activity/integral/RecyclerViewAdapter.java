/*
 * Shows a fixed twenty rows numbered 1 to 20, each a platform simple list item, with no data
 * behind them.
 */
package com.jalvelix.app.activity.integral;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A plain list of numbered rows for a tab page.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int COUNT = 20;
    private final Context mContext;

    public RecyclerViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is used, because the ViewHolder class is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext)
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    /**
     * Positions start at 0, so position 0 shows "1" and position 19 shows "20"; the cast relies on
     * the root of simple_list_item_1 being a TextView.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        return COUNT;
    }
}
