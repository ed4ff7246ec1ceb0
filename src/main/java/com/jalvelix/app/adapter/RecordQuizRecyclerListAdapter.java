/*
 * Shows the user's quiz bets, one row per record in the item_quiz_game layout: the match title,
 * the bet time, the chosen answer with the gold staked, and the record's status in the text that
 * cards for open matches use for their bet button.
 */
package com.jalvelix.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.app.R;
import com.jalvelix.app.model.RecordQuizModel;

import java.util.ArrayList;

/**
 * The user's quiz bets.
 */
public class RecordQuizRecyclerListAdapter extends RecyclerView.Adapter<RecordQuizRecyclerListAdapter.RecordViewHolder> {

    /**
     * The caller's list itself, shown in its order; changes show only after the adapter is
     * notified.
     */
    private final ArrayList<RecordQuizModel> mItems;

    public RecordQuizRecyclerListAdapter(Context context, ArrayList<RecordQuizModel> items) {
        mItems = items;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_game, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        RecordQuizModel record = mItems.get(position);
        holder.mTvTitle.setText(record.getTitle());
        holder.mTvTime.setText(record.getCreate_time());
        // Example: answer "A" with gold "50" shows "竞猜：A  投注50金币".
        holder.mTvAnswers.setText(String.format("竞猜：%s  投注%s金币", record.getAnswer(), record.getGold()));
        // The status text is shown as sent; this row sets no click listener on it.
        holder.mTvBet.setText(record.getStatus());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return mItems.size();
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvTitle;
        final TextView mTvTime;
        final TextView mTvAnswers;
        final TextView mTvBet;

        RecordViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvAnswers = itemView.findViewById(R.id.tv_answers);
            mTvBet = itemView.findViewById(R.id.tv_bet);
        }
    }
}
