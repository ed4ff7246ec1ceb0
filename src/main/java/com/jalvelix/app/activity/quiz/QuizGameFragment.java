/*
 * Shows the quiz list under a header with the top shared prize, and shows rule and winner dialogs;
 * bets are placed through the list adapter. initData resets the offset and sends four requests
 * (bet amounts, top prize, user info, first page), and each reply goes to requestSuccess, which
 * picks its branch by exact URL. Pull-to-refresh and showing the fragment again both rerun
 * initData, while load-more asks for 20 more rows starting at the current list size. A successful
 * bet sets isAddMath, reloads the bet row and the list from that row, refreshes the balance and
 * shows a recharge prompt. mData is shared with the adapter, whose currentPosition and dialog
 * fields this class reads.
 */
package com.jalvelix.app.activity.quiz;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.app.BaseHomeActivity;
import com.jalvelix.app.HomeActivity;
import com.jalvelix.app.R;
import com.jalvelix.app.adapter.QuizGameRecyclerListAdapter;
import com.jalvelix.app.adapter.WinUserRecyclerListAdapter;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.common.ForwardingRequestListener;
import com.jalvelix.app.dialog.MyCustomDialog;
import com.jalvelix.app.model.QuizModel;
import com.jalvelix.app.model.WinUserModel;
import com.jalvelix.app.view.LeftSpaceItemDecoration;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 竞猜列表
 */
public class QuizGameFragment extends BaseProtocolFragment implements View.OnClickListener {

    /**
     * Assigned by QuizGameFragment_ViewBinding and set back to null by its unbind, so code that
     * can run later checks it for null.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private QuizGameRecyclerListAdapter mAdapter;
    /**
     * Holds QuizModel rows; the adapter is given this same list, so changes made here show after a
     * notify call.
     */
    private ArrayList<Object> mData = new ArrayList<>();
    /**
     * Row offset sent as limit_begin. Each list reply puts back the offset of its own request; when
     * it is 0, the reply replaces mData instead of merging into it, unless it reloads after a bet.
     */
    private int limit_begin = 0;
    /**
     * Header text for the top prize; it is found in the inflated header, not bound by id.
     */
    TextView mTvTopBalance;

    /**
     * The rules dialog and its text view are built once and reused; rulesInfo stays null until the
     * rules request replies.
     */
    private AlertDialog dialog;
    private TextView tvRulesInfo;
    private String rulesInfo;

    private RecyclerView mRvList;
    /**
     * Winner rows, shared with mWinUserAdapter and refilled on each winners reply.
     */
    private ArrayList<Object> mWinUserDate = new ArrayList<>();
    private WinUserRecyclerListAdapter mWinUserAdapter;
    private AlertDialog mWinUserListDialog;

    /**
     * True from a successful bet reply until the next list reply, which then merges without
     * clearing and notifies only the bet row.
     */
    private boolean isAddMath = false;

    //成功添加竞猜后提示充值，
    private MyCustomDialog dialog2Btn;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setBackgroundResource(R.color.colorBg);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        mAdapter = new QuizGameRecyclerListAdapter(mBaseActivity, mData);
        // The header holds the prize text and the help and rules buttons, and both buttons route
        // to onClick.
        View headView = LayoutInflater.from(mBaseActivity).inflate(R.layout.item_quiz_game_head, null, false);
        mTvTopBalance = headView.findViewById(R.id.tv_top_balance);
        headView.findViewById(R.id.tv_help).setOnClickListener(this);
        headView.findViewById(R.id.tv_rules).setOnClickListener(this);
        // With a header, adapter positions sit one past mData indexes, which is why the bet-row
        // notify adds 1.
        mAdapter.addHeaderView(headView);

        mRecyclerview.addItemDecoration(new LeftSpaceItemDecoration(mBaseActivity,SizeUtils.dp2px(5)));

        mRecyclerview.setAdapter(mAdapter);

        //添加下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more starts at the number of rows already held; for example, with 40 rows
                // the request asks for rows 40 to 59.
                limit_begin = mData.size();
                getData();
            }
        });

        // This starts the refresh indicator and its listener runs initData; initData is also
        // called directly below, and the list merge keeps repeated rows from being added twice.
        mRefreshLayout.autoRefresh();
        // Shows 0 until the top-prize reply arrives.
        setTopBalance("0");

        // Recharge prompt shown after each successful bet: the first button opens the charge
        // screen and then closes, and the second only closes.
        dialog2Btn = new MyCustomDialog(mBaseActivity, "押注越多赔率越高", "", "去充值", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaseActivity.goCharge();
                dialog2Btn.dismiss();
            }
        }, "继续下注", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2Btn.dismiss();
            }
        });


        initData();
    }

    /**
     * Puts msg inside an HTML font tag so that only the amount is drawn in the highlight color.
     */
    private void setTopBalance(String msg){
        mTvTopBalance.setText(Html.fromHtml("最高可平分" + " <font color='#fe4504'>"+msg+"</font>" + " 金币"));
    }

    private void initData() {
        // Resetting to 0 makes the first-page reply replace mData rather than add to it.
        limit_begin = 0;
        //1.请求所有的奖励配置，并设置(我要竞猜)
        getAddMathGoldDatas();

        //2.请求顶部竞猜可平分配置
        getMatchTopBalance();

        //3.请求用户信息，以更新用户金额显示
        getUserInfo();

        //4.请求列表
        getData();
    }

    private void getAddMathGoldDatas() {
        Api.excutePost("https://www.quiz-app.example//Api/MatchGuess/getAddMathGoldDatas", mBaseActivity, this);
    }

    private void getMatchTopBalance() {
        Api.excutePost("https://www.quiz-app.example//Api/MatchGuess/getMatchTopGold", mBaseActivity,this);
    }

    private void getUserInfo(){
        // Only a stored token triggers the request; without one, no user info is fetched and the
        // saved balance is left as it is.
        if (SPUtils.getInstance().contains("token")) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", SPUtils.getInstance().getString("token"));
            jsonObject.put("id", SPUtils.getInstance().getString("id"));
            Api.excutePost("https://www.quiz-app.example/Api/SiSi/getUserInfo", mBaseActivity, jsonObject, this);
        }
    }

    private void getData(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("limit_begin",limit_begin);
        map.put("limit_num",20);
        // The offset is captured so that, if limit_begin changes before the reply, requestSuccess
        // still sees the offset this request used.
        final int begin = limit_begin;
        Api.excutePost("https://www.quiz-app.example//Api/MatchGuess/getMatchGuessLists",mBaseActivity,map,new ForwardingRequestListener(this) {
            @Override
            public void requestSuccess(String url, int code, JSONObject json) {
                limit_begin = begin;
                super.requestSuccess(url, code, json);
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.custom_refresh_layout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads everything each time the fragment is shown again, so prize, balance and list are
        // current after the user returns.
        if(!hidden)initData();
    }


    @Override
    public void requestSuccess(String url, int responseCode, JSONObject data) {
        // The whole dispatch is wrapped because a missing key makes fastjson return null, and the
        // later dereference would throw.
        try {
            if(url.equals("https://www.quiz-app.example//Api/MatchGuess/getMatchGuessLists")){
                // Only a first-page reply that is not a post-bet reload clears the list.
                if(limit_begin==0 && !isAddMath)mData.clear();
                JSONArray jsonArray = data.getJSONArray("data");
                for (int i = 0; i < jsonArray.size(); i++) {
                    QuizModel singleMode = QuizModel.createModel(jsonArray.getJSONObject(i));
                    // A row already in mData, as judged by QuizModel's equals, is replaced at its
                    // index so list order stays the same; for example, [A,B] merged with [B',C]
                    // gives [A,B',C].
                    if(!mData.contains(singleMode)){
                        mData.add(singleMode);
                    }else {
                        int index = mData.indexOf(singleMode);
                        mData.remove(index);
                        mData.add(index,singleMode);
                    }
                }
                // After a bet, only the bet row is redrawn, shifted by 1 when the header exists.
                if(isAddMath){
                    mAdapter.notifyItemChanged(mAdapter.currentPosition+(mAdapter.haveHeaderView()?1:0));
                }else {
                    mAdapter.notifyDataSetChanged();
                }
                isAddMath = false;
            }else if (url.equals("https://www.quiz-app.example//Api/MatchGuess/getAddMathGoldDatas")){
                JSONArray jsonArray = data.getJSONArray("data");
                ArrayList<String> batList = new ArrayList<>();
                // The bet amounts arrive as a string array and go to the adapter as the choices
                // for its bet dialog.
                batList.addAll(jsonArray.toJavaList(String.class));
                mAdapter.initBatList(batList);
            }else if (url.equals("https://www.quiz-app.example//Api/MatchGuess/getMatchTopGold")){
                // The gold and integral top-prize replies both fill the same header text.
                setTopBalance(data.getString("data"));
            }else if (url.equals("https://www.quiz-app.example//Api/MatchGuess/getMatchTopIntegral")){
                setTopBalance(data.getString("data"));
            }else if (url.equals("https://www.quiz-app.example//Api/MatchGuess/getMatchGuessRule")) {
                rulesInfo = data.getString("data");
                // An empty rules reply opens nothing; a non-empty one calls showQuizRulesDialog
                // again, which now finds rulesInfo set and builds the dialog.
                if (!StringUtils.isEmpty(rulesInfo)) {
                    showQuizRulesDialog();
                }
            }else if (url.equals("https://www.quiz-app.example/Api/SiSi/getUserInfo")){
                // Copies the user fields into SharedPreferences, replacing the values saved
                // before.
                JSONObject dd = data.getJSONObject("data");
                //余额
                SPUtils.getInstance().put("integral", dd.getString("integral"));
                SPUtils.getInstance().put("goddess_num", dd.getString("goddess_num"));
                SPUtils.getInstance().put("balance", dd.getString("balance"));
                SPUtils.getInstance().put("id", dd.getString("id"));
                SPUtils.getInstance().put("avatar",dd.getString("avatar"));
                SPUtils.getInstance().put("user_nicename",dd.getString("user_nicename"));
                SPUtils.getInstance().put("signaling_key",dd.getString("signaling_key"));

                // The balance in the adapter's bet dialog is updated only once that dialog has
                // been created.
                if(mAdapter!=null && mAdapter.dialog != null){
                    mAdapter.mTvBalance.setText(SPUtils.getInstance().getString("balance"));
                }
            }else if (url.equals("https://www.quiz-app.example//Api/MatchGuess/addMath")) {
                // Bet accepted: this flag makes the list reply that follows merge in place.
                isAddMath = true;
                mBaseActivity.isControl.add(false);

                //更新当前的cell
                HashMap<String,Object> map = new HashMap<>();
                // currentPosition is used directly as an mData index here, without the header
                // offset.
                map.put("mid",((QuizModel) mData.get(mAdapter.currentPosition)).getId());
                Api.excutePost("https://www.quiz-app.example//Api/MatchGuess/getMatchGuessByMid",mBaseActivity,map,this);

                // Reloads 20 rows starting at the bet row; for example, with currentPosition 3 the
                // request uses limit_begin 3 and its reply merges rows from index 3 on.
                limit_begin = mAdapter.currentPosition;
                getUserInfo();
                getData();
                dialog2Btn.show();
            }else if (url.equals("https://www.quiz-app.example//Api/MatchGuess/getMatchGuessByMid")) {
                // Swaps the row at currentPosition for a model built field by field from the
                // single-match reply, keeping its place in the list.
                mData.remove(mAdapter.currentPosition);
                JSONObject object = data.getJSONObject("data");
                QuizModel mode = new QuizModel();
                mode.setMid(object.getString("mid"));
                mode.setTitle(object.getString("title"));
                mode.setEnd_time(object.getString("end_time"));
                mode.setWinning_basis(object.getString("winning_basis"));
                mode.setIshot(object.getString("ishot"));
                mode.setSort(object.getString("sort"));
                mode.setStart_winning_time(object.getString("start_winning_time"));
                mode.setStatus(object.getString("status"));
                mode.setCreate_time(object.getString("create_time"));
                mode.setStart_time(object.getString("start_time"));
                mode.setIsStart(object.getString("isStart"));

                // Answers are parsed together with the match status, so status must be set before
                // this call.
                mode.addAnswers(object.getJSONArray("answers"), mode.getStatus());

                mData.add(mAdapter.currentPosition,mode);
                // Closes the adapter's bet dialog and redraws the whole list, not just the one
                // row.
                mAdapter.dialog.dismiss();
                mAdapter.notifyDataSetChanged();
            }else if (url.equals("https://www.quiz-app.example//Api/MatchGuess/getMatchGuessWinningUsers")){
                JSONArray jsonArray = data.getJSONArray("data");
                // The list is cleared and refilled, not merged, so the dialog shows only the
                // latest winners.
                mWinUserDate.clear();
                for (int i = 0; i < jsonArray.size(); i++) {
                    WinUserModel mode = WinUserModel.createModel(jsonArray.getJSONObject(i));
                    mWinUserDate.add(mode);
                }
                showWinUserList();
            }
        }catch (Exception e){
            // A failed parse is only printed; the list and dialogs keep their previous state.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFinished(String url) {
        super.requestFinished(url);
        // Runs after every request, including the header and dialog ones, and closes both the
        // refresh and load-more indicators when each is enabled.
        if(mRefreshLayout!=null){
            if(mRefreshLayout.isEnableRefresh())
                mRefreshLayout.finishRefresh();

            if(mRefreshLayout.isEnableLoadMore())
                mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
           case R.id.tv_help:
               MobclickAgent.onEvent(getActivity(), "click_quiz_get_gold");
               // The help button logs an analytics event, then switches the home host to its main
               // page, or otherwise clears the activity stack and starts HomeActivity.
               if(mBaseActivity instanceof BaseHomeActivity){
                   ((BaseHomeActivity)mBaseActivity).goToMain();
               }else {
                   ActivityUtils.finishAllActivities();
                   ActivityUtils.startActivity(HomeActivity.class);
               }
                break;
            case R.id.tv_rules:
                showQuizRulesDialog();
                break;
            default:
                break;
        }
    }

    public void showQuizRulesDialog() {
        // The first call only shows a loading dialog and fetches the rules; the reply calls this
        // method again once the text is known.
        if(rulesInfo==null || rulesInfo.isEmpty()) {
            mBaseActivity.isControl.add(false);
            mBaseActivity.showDialog();
            Api.excutePost("https://www.quiz-app.example//Api/MatchGuess/getMatchGuessRule", mBaseActivity,this);
            return;
        }

        // The dialog is built once; later calls only reset its text and show it again.
        if(dialog ==null){
            View dialogView = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_quiz_rules, null);
            tvRulesInfo = dialogView.findViewById(R.id.tv_rules_info);
            tvRulesInfo.setText(rulesInfo);


            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mBaseActivity, R.style.Dialog_FS);
            dialogBuilder.setView(dialogView);
            dialog = dialogBuilder.create();
            dialog.show();

            // Window attributes are set after show() so they apply to the window that is showing:
            // it is anchored to the bottom, full width, with no decor padding.
            Window dialogWindow = dialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }else {
            tvRulesInfo.setText(rulesInfo);
            dialog.show();
        }
    }

    private void showWinUserList(){
        // Built on the first call with 20dp side padding; later calls only refresh the shared
        // adapter and show the dialog again.
        if(mWinUserListDialog == null) {
            View dialogView = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_custom_win_user_list, null);
            mRvList = dialogView.findViewById(R.id.rv_list);

            //中奖用户列表
            mRvList.setLayoutManager(new LinearLayoutManager(mBaseActivity));

            mRvList.addItemDecoration(new LeftSpaceItemDecoration(mBaseActivity, SizeUtils.dp2px(1), SizeUtils.dp2px(50)));
            mWinUserAdapter = new WinUserRecyclerListAdapter(mBaseActivity,mWinUserDate);
            mRvList.setAdapter(mWinUserAdapter);

            mWinUserListDialog = new AlertDialog.Builder(mBaseActivity, R.style.Dialog_FS)
                    .setView(dialogView)
                    .create();
            mWinUserListDialog.show();

            Window dialogWindow = mWinUserListDialog.getWindow();
            dialogWindow.getDecorView().setPadding(SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20), 0);
            WindowManager.LayoutParams lps = dialogWindow.getAttributes();
            lps.width = WindowManager.LayoutParams.MATCH_PARENT;
            lps.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lps);
        }else {
            mWinUserAdapter.notifyDataSetChanged();
            mWinUserListDialog.show();
        }
    }
}
