/*
 * Shows the signed-in user's quiz history as a list that loads ten rows per page, with
 * pull-to-refresh and load-more. Refresh resets both the offset and the page to the start, and
 * load-more sets the offset to the rows held and moves to the next page. getGameData sends a
 * request only when the previous page came back full, and requestSuccess appends rows, clearing
 * first on page one. An empty list shows a placeholder whose button opens the quiz screen, and a
 * failed page rolls the page counter back.
 */
package com.jalvelix.app.activity.quiz;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.app.R;
import com.jalvelix.app.adapter.RecordQuizRecyclerListAdapter;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.model.RecordQuizModel;
import com.jalvelix.app.view.CommonDefaultListPage;
import com.jalvelix.app.view.CommonTitleBar;
import com.jalvelix.app.view.LeftSpaceItemDecoration;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class RecordQuizListActivity extends BaseProtocolActivity {

    /**
     * Read once in initViews and sent with every history request.
     */
    private String mToken;

    CommonDefaultListPage defaultListPage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private ArrayList<RecordQuizModel> mListData = new ArrayList<>();
    /**
     * The adapter holds this same list, so notifyDataSetChanged shows rows appended to it.
     */
    private RecordQuizRecyclerListAdapter mAdapter = new RecordQuizRecyclerListAdapter(this,mListData);
    /**
     * p counts pages from 1 and limit_begin is the row offset; load-more always advances both
     * together.
     */
    private int limit_begin = 0, p = 1;//p:第几页


    public RecordQuizListActivity() {
        super(R.layout.act_refresh_layout);
    }

    @Override
    public void initViews() {

        mTitle = new CommonTitleBar(this);
        mTitle.setLeftIcon(R.drawable.ic_back_black, this);
        mTitle.setTitle("竞猜记录");

        defaultListPage = new CommonDefaultListPage(this)
                .init(R.drawable.ic_default_list_info_all, "您还没有参与竞猜哦\n块钱看看他们今天在猜什么", "去竞猜", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.startActivity(QuizGameActivity.class);
                    }
                });

        mToken = SPUtils.getInstance().getString("token");

        mRefreshLayout.autoRefresh();

        initGameList();
    }


    private void initGameList(){

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new LeftSpaceItemDecoration(this, SizeUtils.dp2px(10)));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        //添加下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                limit_begin = 0;
                p = 1;
                getGameData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                limit_begin = mListData.size();
                ++p;
                getGameData();
            }
        });
    }


    private void getGameData(){
        // Page p is requested only if the rows held equal (p-1)*10; for example, p=3 expects 20
        // rows, and with 17 rows the last page was short, so only the indicators are closed.
        if(p!=1&&(p-1)*10!=mListData.size())
            requestFinished("");
        else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", mToken);
            jsonObject.put("uid", SPUtils.getInstance().getString("id"));
            jsonObject.put("limit_begin", limit_begin);
            jsonObject.put("limit_num", 10);
            Api.excutePost("https://www.quiz-app.example//Api/MatchGuess/getMyMatchGuessSelectLog", this, jsonObject, this);
        }
    }

    @Override
    public void requestSuccess(String url, int responseCode, JSONObject data) {
        if(url.equals("https://www.quiz-app.example//Api/MatchGuess/getMyMatchGuessSelectLog")) {
            // The first page replaces the list instead of adding to it.
            if(limit_begin==0&&p==1)mListData.clear();
            JSONArray jsonArray = data.getJSONArray("data");
            for (int i = 0; i < jsonArray.size(); i++) {
                RecordQuizModel mode = RecordQuizModel.createModel(jsonArray.getJSONObject(i));
                mListData.add(mode);
            }
            // The placeholder is shown only when no rows are held after the reply.
            defaultListPage.show(mListData.size()==0);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A page that failed is not loaded, so the page count goes back and the next pull asks for it
     * again.
     */
    @Override
    public void requestFailure(String url, int code, String error) {
        super.requestFailure(url, code, error);
        if (p > 1) {
            --p;
        }
    }

    @Override
    public void requestFinished(String url) {
        super.requestFinished(url);
        // Closes whichever indicator is enabled, including after a skipped request.
        if(mRefreshLayout.isEnableRefresh())
            mRefreshLayout.finishRefresh();

        if(mRefreshLayout.isEnableLoadMore())
            mRefreshLayout.finishLoadMore();
    }
}
