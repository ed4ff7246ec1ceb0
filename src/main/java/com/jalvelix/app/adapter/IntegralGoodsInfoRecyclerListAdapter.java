/*
 * Lists a goods item's photo URLs, optionally under one header row that is always at position 0.
 * headerCount is 0 or 1, and every position and the item count are shifted by it, so photos are
 * indexed from position minus headerCount.
 */
package com.jalvelix.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvelix.app.R;

import java.util.List;

/**
 * A goods item's photos under a header view.
 */
public class IntegralGoodsInfoRecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PHOTO = 1;

    private final Context mContext;
    private final List<String> mItems;
    /**
     * Null until addHeaderView; while null, position 0 is a photo.
     */
    private View mHeaderView;

    public IntegralGoodsInfoRecyclerListAdapter(Context context, List<String> items) {
        mContext = context;
        mItems = items;
    }

    /**
     * Stretches the header to full width with its content height. A later call replaces the header
     * view.
     */
    public void addHeaderView(View headerView) {
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mHeaderView = headerView;
        // The whole list is refreshed because adding a header shifts every photo down by one
        // position.
        notifyDataSetChanged();
    }

    private int headerCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_PHOTO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header is wrapped as it is, with nothing bound later, since onBindViewHolder
            // only fills photo holders.
            return new RecyclerView.ViewHolder(mHeaderView) {
            };
        }
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_goods_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsViewHolder) {
            // Example: with a header and 3 photos, position 2 loads mItems[1].
            Glide.with(mContext).load(mItems.get(position - headerCount())).into(((GoodsViewHolder) holder).mIvImg);
        }
    }

    @Override
    public int getItemCount() {
        // Example: a header and 3 photos give 4 rows; with no header, 3.
        return headerCount() + mItems.size();
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImg;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
