/*
 * Lists DanmuMessage entries, each row showing the entry's user name and avatar in the
 * item_confirm_delivery layout, in the order of the list given to the constructor.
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

import com.bumptech.glide.Glide;
import com.jalvelix.app.R;
import com.jalvelix.app.model.DanmuMessage;

import java.util.List;

/**
 * Goods lines, each with its picture and name.
 */
public class ConfirmDeliveryRecyclerListAdapter extends RecyclerView.Adapter<ConfirmDeliveryRecyclerListAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * The caller's list itself, so additions show only once the adapter is notified.
     */
    private final List<DanmuMessage> mItems;

    public ConfirmDeliveryRecyclerListAdapter(Context context, List<DanmuMessage> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_delivery, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each row reads only the user name and the avatar URL.
        DanmuMessage item = mItems.get(position);
        holder.mTvName.setText(item.getUserName());
        // No error image is set here, unlike the other lists that use this layout.
        Glide.with(mContext).load(item.getAvatar()).into(holder.mIvAvatar);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return mItems.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        ImageView mIvAvatar;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
