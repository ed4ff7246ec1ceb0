/*
 * Shows the integral mall's goods two to a row: row r holds goods 2r and 2r+1, and
 * UserViewHolder.bind fills or hides each half. A click on a cell reports the goods' index in
 * mItems, not the row position, to the listener set by setOnRecyclerViewItemClickListener.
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
import com.jalvelix.app.intf.OnRecyclerViewItemClickListener;
import com.jalvelix.app.model.IntegralGoodsModel;

import java.util.List;

/**
 * The integral mall's goods, two to a row; a click reports the goods' index in the list.
 */
public class IntegralGoodsRecyclerListAdapter extends RecyclerView.Adapter<IntegralGoodsRecyclerListAdapter.UserViewHolder> {

    private final Context mContext;
    private final List<IntegralGoodsModel> mItems;
    /**
     * Read at click time, so a listener set after rows are bound still gets their clicks; null
     * means clicks are ignored.
     */
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener;

    public IntegralGoodsRecyclerListAdapter(Context context, List<IntegralGoodsModel> items) {
        mContext = context;
        mItems = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnRecyclerViewItemClickListener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        // The left cell takes the even index and the right cell the odd one: row 2 shows goods 4
        // and 5.
        holder.bind(holder.mLlIntegral1, holder.mIvIntegral1, holder.mTvIntegralTitle1, holder.mTvIntegralContent1, holder.mTvIntegral1, position * 2);
        holder.bind(holder.mLlIntegral2, holder.mIvIntegral2, holder.mTvIntegralTitle2, holder.mTvIntegralContent2, holder.mTvIntegral2, position * 2 + 1);
    }

    @Override
    public int getItemCount() {
        // Rounds up so an odd last goods item gets its own row: 5 goods give 3 rows, 4 give 2, and
        // an empty list gives none.
        return (mItems.size() + 1) / 2;
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        View mLlIntegral1;
        View mLlIntegral2;
        ImageView mIvIntegral1;
        ImageView mIvIntegral2;
        TextView mTvIntegralTitle1;
        TextView mTvIntegralTitle2;
        TextView mTvIntegralContent1;
        TextView mTvIntegralContent2;
        TextView mTvIntegral1;
        TextView mTvIntegral2;

        UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /** Fills one cell with the goods at index, or hides it past the end of the list. */
        void bind(View cell, ImageView image, TextView title, TextView content, TextView integral, final int index) {
            // Only the right cell of the last row can pass the end, when the goods count is odd:
            // with 5 goods, row 2's right cell gets index 5 and is hidden.
            if (index >= mItems.size()) {
                // INVISIBLE rather than GONE keeps the empty cell's space, so the remaining cell
                // keeps its place in the row.
                cell.setVisibility(View.INVISIBLE);
                return;
            }
            IntegralGoodsModel goods = mItems.get(index);
            // Made visible again because recycled rows may carry a cell hidden at an earlier end
            // of the list.
            cell.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(goods.getGoods_thumb()).into(image);
            title.setText(goods.getGoods_name());
            content.setText(goods.getGoods_content());
            // The integral value is shown with its unit appended, such as "200积分" for a value of
            // 200.
            integral.setText(String.format("%s积分", goods.getGoods_integral()));
            // A new listener on every bind, so a recycled cell reports the index it shows now.
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRecyclerViewItemClickListener != null) {
                        mOnRecyclerViewItemClickListener.onRecyclerViewItemClick(v, index);
                    }
                }
            });
        }
    }
}
