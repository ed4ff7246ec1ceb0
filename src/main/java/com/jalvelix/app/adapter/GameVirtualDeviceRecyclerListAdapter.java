/*
 * Shows a list of Game items with an optional header at position 0 and an optional footer in the
 * last position. getItemCount, getItemViewType, isHeaderView and isFooterView all use the same
 * layout: header (if set), then every game, then the footer, which counts only while it is set and
 * isShowFooter is true. onBindViewHolder and the click handler subtract getHeadViewSize to turn an
 * adapter position into an index into mItems. Each game card gets a fixed height, computed once in
 * the constructor from the screen width. Clicks go to the listener with that header-free index.
 */
package com.jalvelix.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseActivity;
import com.jalvelix.app.intf.OnRecyclerViewItemClickListener;
import com.jalvelix.app.model.Game;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Desc: 游戏列表的RecyclerList展示容器
 */
public class GameVirtualDeviceRecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //每个item的高度
    private int imageHeight;
    //每个item的宽度
    private int imageWidth;
    /**
     * Receives card clicks with the index into mItems, not the adapter position; while it is null,
     * clicks do nothing.
     */
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener;
    private BaseActivity mContext;
    /**
     * The list is kept as passed in; a null list counts as zero games in getItemCount.
     */
    private ArrayList<Game> mItems;

    /*
     * 头部、脚部和正常条目三种布局的标识
     */
    private static final int TYPE_ITEM = 2;
    /**
     * These ids are returned by getItemViewType and read back in onCreateViewHolder to pick the
     * holder type.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_HEADER = 0;

    private View mHeaderView;
    private View mFooterView;
    /**
     * Read by getItemCount and isFooterView each time they run. Assigning it sends no change
     * notification, so the RecyclerView learns of the change only when the adapter is notified.
     */
    public boolean isShowFooter = false;

    /**
     * 构造
     *
     * @param context
     */
    public GameVirtualDeviceRecyclerListAdapter(BaseActivity context, ArrayList<Game> mItems) {
        this.mContext = context;
        this.mItems = mItems;
        // Example: on a 1080 px wide screen where 40 dp is 120 px, imageHeight = (1080 - 120) / 2
        // = 480, and imageWidth is given the same value.
        int screenWidth = ScreenUtils.getScreenWidth();
        //每行显示两个, 高度为屏宽减去边距后的一半
        imageHeight = (screenWidth - SizeUtils.dp2px(40)) / 2;
        imageWidth = imageHeight;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.mOnRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * 此方法目前是用来得到当前是什么类型的view
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        //根据不同的索引位置，判断返回的是什么布局
        if (isHeaderView(position)) {

            //这个条目是头部
            return TYPE_HEADER;

        } else if (isFooterView(position)) {
            //是脚部
            return TYPE_FOOTER;
        }
        //正常条目
        return TYPE_ITEM;

    }

    /**
     * 为RecyclerListAdapter添加headView
     *
     * @param headerView
     */
    public void addHeaderView(View headerView) {

        // Only one header is supported; a second call throws instead of replacing the first view.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //设置条目宽高
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Stored before notifyItemInserted, so getItemCount already includes the header when
            // the RecyclerView asks.
            this.mHeaderView = headerView;
            //在首个位置添加
            notifyItemInserted(0);
        }
    }

    /**
     * 为RecyclerListAdapter添加footerView
     *
     * @param footerView
     */
    public void addFooterView(View footerView) {

        // Only one footer is supported; a second call throws.
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // getItemCount counts the footer only while isShowFooter is true, so only then is an
            // insertion notified.
            this.mFooterView = footerView;
            //在最后一个位置添加
            if (isShowFooter) {
                // Example: header, 4 games and a shown footer give a count of 6, so the insertion
                // is reported at position 5.
                notifyItemInserted(getItemCount() - 1);
            }
        }
    }

    public boolean haveHeaderView() {
        return mHeaderView != null;
    }

    public boolean haveFooterView() {
        return mFooterView != null;
    }

    /**
     * 判断当前位置是不是headView
     *
     * @param position
     * @return
     */
    public boolean isHeaderView(int position) {
        if (!haveHeaderView()) {
            return false;
        }
        // The header can only be at position 0, and only while a header view is set.
        return position == 0;
    }

    /**
     * 判断当前位置是不是footerView
     *
     * @param position
     * @return
     */
    public boolean isFooterView(int position) {
        // A footer that is set but hidden is not counted, so no position matches it.
        if (!isShowFooter || !haveFooterView()) {
            return false;
        }
        // Example: header, 4 games and a shown footer give a count of 6, so only position 5 is the
        // footer.
        return position == getItemCount() - 1;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the one stored view rather than inflating a new one;
        // every other type inflates item_game_index.
        return viewType == TYPE_FOOTER ? new FooterHolder(mFooterView) :
                viewType == TYPE_HEADER ? new HeaderHolder(mHeaderView) :
                        new GameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_index, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are set up by whoever passes them in, so nothing is bound for
        // them here.
        if (holder instanceof HeaderHolder || holder instanceof FooterHolder) {


        } else {
            GameViewHolder gameHolder = (GameViewHolder) holder;
            // Example: with a header, adapter position 3 becomes mItems index 2; without one, it
            // stays 3.
            gameHolder.init(position - getHeadViewSize());

        }


    }

    /**
     * ViewHolder复用机制
     */
    class GameViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_game_container)
        FrameLayout mContainer;
        @BindView(R.id.game_icon)
        ImageView mGameIcon;
        @BindView(R.id.item_game_name)
        TextView mGameName;
        @BindView(R.id.game_price)
        TextView mGamePrice;
        @BindView(R.id.game_status)
        TextView mGameStatus;
      @BindView(R.id.tv_catch_num)
      TextView mTvCatchNum;
        public GameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);//若使用butterknife这里调用bind

        }

        /**
         * 对这个viewHolder进行初始化
         *
         * @param position
         */
        public void init(int position) {
            //具体对holder的进行初始化

            //获取到当前位置对应的model
            final Game game = mItems.get(position);

            mGameName.setText(game.getGameName());
            // The image loads asynchronously through Glide and is tied to the activity;
            // R.mipmap.logo is shown if loading fails.
            Glide.with(mContext).load(game.getGameUrl()).error(R.mipmap.logo).into(mGameIcon);
            mGamePrice.setText(game.getGamePrice());
            // The winning count is put into the "%s人抓中" text through String.format.
            mTvCatchNum.setText(String.format("%s人抓中",game.getWinning_num()));
            // The status label is hidden for every game in this list.
            mGameStatus.setVisibility(View.GONE);

            //设置宽高
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,imageHeight+ SizeUtils.dp2px(70));
            // Card height is the square image size plus 70 dp for the text rows; example: 480 px +
            // 210 px (70 dp at 3x density) = 690 px.
            mContainer.setLayoutParams(params);
            //点击事件
            mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRecyclerViewItemClickListener != null) {
                        // Uses the holder's position at click time, not the one given to init, so
                        // a card that has moved since binding still reports its current index,
                        // with the header removed.
                        int layoutPosition = GameViewHolder.this.getLayoutPosition() - getHeadViewSize();
                        mOnRecyclerViewItemClickListener.onRecyclerViewItemClick(v, layoutPosition);
                    }
                }
            });
        }
    }

    /*
        获取头部View的size
     */
    private int getHeadViewSize() {
        // Returns 1 when a header is set and 0 otherwise; the shift between adapter positions and
        // list indexes comes from this value.
        if (mHeaderView == null) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // Example: 4 games, a shown footer and a header give 4 + 1 + 1 = 6.
        int begin = mItems == null ? 0 : mItems.size();
        if (mFooterView != null && isShowFooter) ++begin;
        return mHeaderView != null ? ++begin : begin;
    }


    /**
     * Wraps the single header view passed to addHeaderView.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Wraps the single footer view passed to addFooterView.
     */
    class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
