/*
 * Shows the catch ranking from a fastjson array, one row per JSON object, in the array's order:
 * the row's place, the user's nickname and avatar, and their catch count followed by a fixed unit.
 */
package com.jalvelix.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jalvelix.app.R;

/**
 * The catch ranking: place, user and how many dolls the user caught.
 */
public class CatchRankAdapter extends RecyclerView.Adapter<CatchRankAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The caller's array itself is kept, so rows follow its later changes only after the adapter
     * is notified.
     */
    private final JSONArray mItems;

    public CatchRankAdapter(Context context, JSONArray items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catch_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The place is derived from the row position, not read from the data: position 0 shows 1,
        // position 9 shows 10.
        JSONObject row = mItems.getJSONObject(position);
        holder.mTvPosition.setText(String.valueOf(position + 1));
        holder.mTvName.setText(row.getString("user_nicename"));
        // An avatar that fails to load falls back to the app logo.
        Glide.with(mContext).load(row.getString("avatar")).error(R.mipmap.logo).into(holder.mIvAvatar);
        // The count is shown as the server sent it; a missing "num" key leaves the text empty.
        holder.mTvCount.setText(row.getString("num"));
        holder.mTvUnit.setText("个");
    }

    @Override
    public int getItemCount() {
        // An empty array shows no rows.
        return mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvPosition;
        TextView mTvName;
        ImageView mIvAvatar;
        TextView mTvCount;
        TextView mTvUnit;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
