/*
 * Shows the lucky goddess products as grid cells with picture, name, participant count as both a
 * progress bar and text, and gold value. A click on a cell passes the cell's adapter position to
 * the listener set by setOnRecyclerViewItemClickListener, if one is set.
 */
package com.jalvelix.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvelix.app.R;
import com.jalvelix.app.intf.OnRecyclerViewItemClickListener;
import com.jalvelix.app.model.GoodsModel;

import java.util.List;

/**
 * The lucky goddess products, as grid cells.
 */
public class LuckyGoddessRecyclerListAdapter extends RecyclerView.Adapter<LuckyGoddessRecyclerListAdapter.GoodsViewHolder> {

    private final Context mContext;
    private final List<GoodsModel> mItems;
    /**
     * Null until set; while null, clicks on cells do nothing.
     */
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener;

    public LuckyGoddessRecyclerListAdapter(Context context, List<GoodsModel> items) {
        mContext = context;
        mItems = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnRecyclerViewItemClickListener = listener;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lucky_goddess, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        GoodsModel model = mItems.get(position);
        Glide.with(mContext).load(model.getThumb()).into(holder.mIvIcon);
        holder.mName.setText(model.getName());
        // The participant count comes as text and is parsed as an int; text that is not a whole
        // number throws NumberFormatException during binding.
        int people = Integer.parseInt(model.getMatch_people_num());
        // The count is used directly as progress, so how full the bar looks depends on the bar's
        // maximum in the layout.
        holder.mPbPeople.setProgress(people);
        // Example: a count of "12" shows "已参与12人".
        holder.mTvPeopleNum.setText(String.format("已参与%s人", people));
        holder.mTvGold.setText(String.format("%s金币", model.getCard_value()));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cells.
        return mItems.size();
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mIvIcon;
        TextView mName;
        ProgressBar mPbPeople;
        TextView mTvPeopleNum;
        TextView mTvGold;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder; the position is looked up at click time,
            // so recycling needs no new listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnRecyclerViewItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a change is still
                // being laid out, and that value is passed on as it is.
                mOnRecyclerViewItemClickListener.onRecyclerViewItemClick(v, getAdapterPosition());
            }
        }
    }
}
