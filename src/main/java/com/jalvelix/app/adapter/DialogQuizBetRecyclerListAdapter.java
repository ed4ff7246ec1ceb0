/*
 * Shows a quiz bet dialog as one list: rows of winner answers, two per row, followed by rows of
 * bet amounts, three per row. The row type and index come from the position. Positions below the
 * answer-row count are answer rows; the rest are bet rows, and their index is rebased to start at
 * zero. Every row inflates the same layout, and each holder class sets it up as needed. The
 * selected answer and bet are flat indices into the two lists, and all holders share them. A click
 * stores the tapped index and redraws every row, so only one option in each group shows as
 * selected.
 */
package com.jalvelix.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.app.R;
import com.jalvelix.app.model.QuizModel;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

public class DialogQuizBetRecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_BET = 1;
    private ArrayList<Object> mItems;
    private ArrayList<Object> mBets;
    private Context mContext;
    /**
     * Flat indices into mItems and mBets. Both start at 0, so the first answer and the first bet
     * show as selected before any tap.
     */
    public int currentAnswerPostion = 0;
    public int currentBetPostion = 0;

    public DialogQuizBetRecyclerListAdapter(Context context, ArrayList<Object> items, ArrayList<Object> bets) {
        mContext = context;
        mItems = items;
        mBets = bets;
    }

    @Override
    public int getItemViewType(int position) {
        // The answer-row count is the item count divided by two, rounded up. For example, 5
        // answers make 2 + 1 = 3 rows, so positions 0 to 2 are answer rows.
        if (position < mItems.size() / 2 + mItems.size() % 2) {
            return TYPE_CONTENT;
        } else {
            return TYPE_BET;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_CONTENT ? new AnswerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_quiz_start_info, parent, false)) : new BetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_quiz_start_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // BetViewHolder is tested first because it is also an AnswerViewHolder. With 5 answers,
        // position 4 becomes bet row 4 - 3 = 1.
        if (holder instanceof BetViewHolder) {
            ((BetViewHolder) holder).init(position - (mItems.size() / 2 + mItems.size() % 2));
        } else {
            ((AnswerViewHolder) holder).init(position);
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (mItems != null) {
            itemCount += (mItems.size() / 2 + mItems.size() % 2);
        }
        if (mBets != null) {
            // The bet-row count is the bet count divided by three, rounded up. For example, 7 bets
            // give 2 + 1 = 3 rows, and with 5 answers the list shows 6 rows.
            itemCount += (mBets.size() / 3 + (mBets.size() % 3 > 0 ? 1 : 0));
        }
        return itemCount;
    }


    class AnswerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title_info)
        TextView mTvTitleInfo;
        @BindView(R.id.tv_text1)
        TextView mTvText1;
        @BindView(R.id.tv_text2)
        TextView mTvText2;
        @BindView(R.id.tv_text3)
        TextView mTvText3;
        private QuizModel.ProblemModel pm1;
        private QuizModel.ProblemModel pm2;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvTitleInfo.setText("猜胜方：");
            mTvText1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            mTvText2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // Answer rows hold two options, so the third label starts hidden. Only the bet-row
            // init makes it visible again.
            mTvText3.setVisibility(View.GONE);
        }

        public void init(int position) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Only the first row of each group shows the title and gets a 5dp top margin.
            // INVISIBLE still takes up space, so the options on later rows line up with the first
            // row.
            if (position == 0) {
                mTvTitleInfo.setVisibility(View.VISIBLE);
                layoutParams.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(5), SizeUtils.dp2px(0), SizeUtils.dp2px(0));
            } else {
                layoutParams.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0));
                mTvTitleInfo.setVisibility(View.INVISIBLE);
            }
            itemView.setLayoutParams(layoutParams);

            pm1 = (QuizModel.ProblemModel) mItems.get(position * 2);
            mTvText1.setText(pm1.getTitle());
            // The tag holds the flat list index, which changeStatus and onClick read back as an
            // Integer.
            mTvText1.setTag(position * 2);
            changeStatus(mTvText1);

            // With an odd answer count the last row has one option. For example, with 5 answers
            // row 2 shows only index 4.
            if (mItems.size() == position * 2 + 1) {
                mTvText2.setVisibility(View.GONE);
            } else {
                QuizModel.ProblemModel model = (QuizModel.ProblemModel) mItems.get(position * 2 + 1);
                // Visibility is set again because a recycled holder may have hidden this label for
                // a one-option row.
                mTvText2.setVisibility(View.VISIBLE);
                mTvText2.setText(model.getTitle());
                mTvText2.setTag(position * 2 + 1);
                changeStatus(mTvText2);
            }

        }

        private void changeStatus(View v) {
            v.setSelected(currentAnswerPostion == (Integer) v.getTag());
        }

        @Override
        @OnClick({R.id.tv_text1, R.id.tv_text2, R.id.tv_text3})
        public void onClick(View view) {
            currentAnswerPostion = (int) view.getTag();
            // Rebinding every row clears the highlight from the previous choice in all rows, not
            // just this one.
            notifyDataSetChanged();
        }
    }

    class BetViewHolder extends AnswerViewHolder {
        private String bet1;
        private String bet2;
        private String bet3;


        /**
         * The super constructor runs first, sets the answer title and left gravity, and hides the
         * third label. This constructor then replaces the title and centres all three labels.
         */
        public BetViewHolder(View itemView) {
            super(itemView);
            mTvTitleInfo.setText("下注：");
            mTvText1.setGravity(Gravity.CENTER);
            mTvText2.setGravity(Gravity.CENTER);
            mTvText3.setGravity(Gravity.CENTER);
        }

        @Override
        public void init(int position) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (position == 0) {
                mTvTitleInfo.setVisibility(View.VISIBLE);
                layoutParams.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(5), SizeUtils.dp2px(0), SizeUtils.dp2px(0));
            } else {
                layoutParams.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0));
                mTvTitleInfo.setVisibility(View.INVISIBLE);
            }
            itemView.setLayoutParams(layoutParams);

            bet1 = (String) mBets.get(position * 3);
            mTvText1.setText(bet1);
            mTvText1.setTag(position * 3);
            changeStatus(mTvText1);

            // Both extra labels are hidden first and then revealed one at a time while bets
            // remain. For example, with 7 bets row 2 holds index 6 and returns here with one label
            // shown.
            mTvText2.setVisibility(View.GONE);
            mTvText3.setVisibility(View.GONE);
            if (mBets.size() == position * 3 + 1) return;

            bet2 = (String) mBets.get(position * 3 + 1);
            mTvText2.setVisibility(View.VISIBLE);
            mTvText2.setText(bet2);
            mTvText2.setTag(position * 3 + 1);
            changeStatus(mTvText2);
            if (mBets.size() == position * 3 + 2) return;

            bet3 = (String) mBets.get(position * 3 + 2);
            mTvText3.setVisibility(View.VISIBLE);
            mTvText3.setText(bet3);
            mTvText3.setTag(position * 3 + 2);
            changeStatus(mTvText3);
        }

        /**
         * This changeStatus is private, so it is called only from this class's init. The
         * answer-row init keeps comparing against the answer index.
         */
        private void changeStatus(View v) {
            v.setSelected(currentBetPostion == (Integer) v.getTag());
        }

        @Override
        @OnClick({R.id.tv_text1, R.id.tv_text2, R.id.tv_text3})
        public void onClick(View view) {
            currentBetPostion = (int) view.getTag();
            notifyDataSetChanged();
        }
    }
}
