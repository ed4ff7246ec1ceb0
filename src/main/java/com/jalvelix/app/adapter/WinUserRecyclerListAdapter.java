/*
 * Lists the winners of one quiz match, one row per WinUserModel in the item_confirm_delivery
 * layout, showing the winner's avatar and a line with their nickname and the gold they won.
 */
package com.jalvelix.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvelix.app.R;
import com.jalvelix.app.model.WinUserModel;

import java.util.ArrayList;

/**
 * The winners of a quiz match.
 */
public class WinUserRecyclerListAdapter extends RecyclerView.Adapter<WinUserRecyclerListAdapter.UserViewHolder> {

    private final Context mContext;
    /**
     * Typed as Object but read as WinUserModel; an element of any other type throws
     * ClassCastException when its row is bound.
     */
    private final ArrayList<Object> mItems;

    public WinUserRecyclerListAdapter(Context context, ArrayList<Object> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_delivery, parent, false));
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        WinUserModel user = (WinUserModel) mItems.get(position);
        // An avatar that fails to load falls back to the app logo.
        Glide.with(mContext).load(user.getAvatar()).error(R.mipmap.logo).into(holder.mIvAvatar);
        // Example: nickname "Lee" with gold "80" shows "Lee  赢得80金币".
        holder.mTvName.setText(String.format("%s  赢得%s金币", user.getUser_nicename(), user.getGold()));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return mItems.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvAvatar;
        final TextView mTvName;

        UserViewHolder(View itemView) {
            super(itemView);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
