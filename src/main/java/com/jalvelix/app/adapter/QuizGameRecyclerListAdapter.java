/*
 * Lists quiz matches, optionally under one header row, each card showing its answers' odds and
 * gold and a button whose label and action depend on the match state. A click on an open match by
 * a signed-in user opens a bet dialog whose OK posts the chosen answer and amount; a click on a
 * decided match asks the server for its winners. Both requests pass the hosting screen as
 * listener, and the public fields currentPosition, dialog and mTvBalance are set as matches are
 * clicked and dialogs shown.
 */
package com.jalvelix.app.adapter;

import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.model.QuizModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The quiz matches under a header. An open match takes bets through the bet dialog; a decided one
 * lists its winners. Replies go to the screen, which hands them to the quiz tab.
 */
public class QuizGameRecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final BaseProtocolActivity mContext;
    /**
     * Holds the matches only, cast to QuizModel when bound or clicked, so any other element type
     * throws ClassCastException.
     */
    private final ArrayList<Object> mItems;
    /**
     * The bet amounts from initBatList, shared by every bet dialog; OK picks from it by the bet
     * adapter's selected index.
     */
    private final ArrayList<Object> mBets = new ArrayList<>();
    private View mHeaderView;

    /** The index in the list of the match last bet on or asked about. */
    public int currentPosition;
    /**
     * The bet dialog shown last, replaced on each showBetDialog.
     */
    public AlertDialog dialog;
    /**
     * The balance label of the bet dialog shown last, filled from the stored balance when the
     * dialog opens.
     */
    public TextView mTvBalance;

    public QuizGameRecyclerListAdapter(BaseProtocolActivity context, ArrayList<Object> items) {
        mContext = context;
        mItems = items;
    }

    public void addHeaderView(View headerView) {
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mHeaderView = headerView;
        // The header takes position 0 and moves every match down by one.
        notifyItemInserted(0);
    }

    public boolean haveHeaderView() {
        return mHeaderView != null;
    }

    /** The amounts a bet can be. */
    public void initBatList(ArrayList<String> bets) {
        // Replaced, not appended, so repeated calls keep only the latest amounts.
        mBets.clear();
        mBets.addAll(bets);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and only while one is set.
        return haveHeaderView() && position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(mHeaderView) {
            };
        }
        return new MatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_game, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Match rows are shifted by the header: with a header, position 1 binds mItems[0].
        if (holder instanceof MatchViewHolder) {
            ((MatchViewHolder) holder).init(position - (haveHeaderView() ? 1 : 0));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 4 matches and a header give 5 rows.
        return mItems.size() + (haveHeaderView() ? 1 : 0);
    }

    private void showBetDialog(final QuizModel match) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_quiz_bet, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(match.getTitle());
        mTvBalance = view.findViewById(R.id.tv_balance);
        mTvBalance.setText(SPUtils.getInstance().getString("balance"));
        // A copy of the match's answers for the bet list; OK reads the chosen answer back from
        // this same copy.
        final ArrayList<Object> answers = new ArrayList<Object>(match.getAnswers());
        final DialogQuizBetRecyclerListAdapter betAdapter = new DialogQuizBetRecyclerListAdapter(mContext, answers, mBets);
        RecyclerView list = view.findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(betAdapter);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", SPUtils.getInstance().getString("token"));
                map.put("mid", match.getId());
                // The answer and amount are taken at click time from the bet adapter's selected
                // indexes into answers and mBets.
                map.put("answer_id", ((QuizModel.ProblemModel) answers.get(betAdapter.currentAnswerPostion)).getId());
                map.put("gold", mBets.get(betAdapter.currentBetPostion));
                // One isControl entry is added before the loading dialog opens, so the dialog
                // stays up until this request's requestFinished removes the entry.
                mContext.isControl.add(false);
                mContext.showDialog();
                // The screen is passed as both context and listener, so the reply goes to the
                // screen rather than to the adapter.
                Api.excutePost("https://www.quiz-app.example//Api/MatchGuess/addMath", mContext, map, mContext);
            }
        });
        dialog = new AlertDialog.Builder(mContext, R.style.Dialog_FS).setView(view).create();
        dialog.show();
    }

    class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mTvTitle;
        private final TextView mTvTime;
        private final TextView mTvAnswers;
        private final TextView mTvBet;
        /**
         * The list index from the last init; onClick uses it rather than the row position, which
         * the header shifts.
         */
        private int index;

        MatchViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvAnswers = itemView.findViewById(R.id.tv_answers);
            mTvBet = itemView.findViewById(R.id.tv_bet);
            mTvBet.setOnClickListener(this);
        }

        void init(int index) {
            this.index = index;
            // index is a match index, already corrected for the header by onBindViewHolder.
            QuizModel match = (QuizModel) mItems.get(index);
            mTvTitle.setText(match.getTitle());
            mTvTime.setText(String.format("截止：%s", match.getEnd_time()));
            StringBuilder answers = new StringBuilder();
            for (QuizModel.ProblemModel answer : match.getAnswers()) {
                // Each answer gets its own line, and winners get a suffix: an answer "A" at odds 2
                // with 100 gold that won shows "A  赔率2  已投100金币  胜".
                answers.append(answers.length() > 0 ? "\n" : "").append(String.format("%s  赔率%s  已投%s金币%s",
                        answer.getTitle(), answer.getOdds(), answer.getGold(), answer.isWin() ? "  胜" : ""));
            }
            mTvAnswers.setText(answers);
            // isStart "1" means open for bets, and status "2" means decided; a match that is open
            // takes the bet label even when its status is "2".
            boolean open = "1".equals(match.getIsStart());
            boolean decided = "2".equals(match.getStatus());
            mTvBet.setText(open ? "我要竞猜" : decided ? "中奖名单" : "已截止");
            // A match that is neither open nor decided shows the closed label, and its disabled
            // button takes no clicks.
            mTvBet.setEnabled(open || decided);
        }

        @Override
        public void onClick(View v) {
            // Set before any request, so it names this match when the reply comes back.
            currentPosition = index;
            QuizModel match = (QuizModel) mItems.get(index);
            if ("1".equals(match.getIsStart())) {
                // When no user is signed in, hasLogin opens the login screen and no dialog
                // appears.
                if (mContext.hasLogin()) showBetDialog(match);
            } else {
                // A clickable match that is not open can only be decided, so this asks for its
                // winners; no isControl entry or loading dialog is added for this request.
                HashMap<String, Object> map = new HashMap<>();
                map.put("mid", match.getId());
                Api.excutePost("https://www.quiz-app.example//Api/MatchGuess/getMatchGuessWinningUsers", mContext, map, mContext);
            }
        }
    }
}
