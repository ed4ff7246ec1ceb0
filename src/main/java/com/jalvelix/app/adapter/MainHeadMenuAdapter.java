/*
 * Shows the home page menu buttons from a list of HomeMenuButtonBean in a single item type.
 * getItemCount pads a list of five or more items up to the next multiple of five, and the extra
 * positions are drawn as blank cells. Each holder remembers the position and bean from its last
 * init, and its click handler uses them to open the button's target: a WebviewActivity for urls
 * containing "http", otherwise a Router route. Padding cells do nothing when clicked.
 */
package com.jalvelix.app.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseActivity;
import com.jalvelix.app.common.WebviewActivity;
import com.jalvelix.app.db.bean.HomeMenuButtonBean;
import com.jalvelix.app.intf.OnRecyclerViewItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chenenyu.router.Router;

import java.util.ArrayList;

/**
 * Desc: 首页菜单按钮的RecyclerList展示容器
 */
public class MainHeadMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener;
    private BaseActivity mContext;
    private ArrayList<HomeMenuButtonBean> mItems;

    private int imageHeight;
    private int imageWidth;

    /**
     * 构造
     *
     * @param context
     */
    public MainHeadMenuAdapter(BaseActivity context, ArrayList<HomeMenuButtonBean> mItems) {
        this.mContext = context;
        this.mItems = mItems;
        // Example: on a 1080 px wide screen where 15 dp is 45 px, imageHeight = (1080 - 45) / 2 =
        // 517 by integer division, and imageWidth gets the same value.
        int screenWidth = ScreenUtils.getScreenWidth();
        //高度为屏宽减去边距后的一半
        imageHeight = (screenWidth - SizeUtils.dp2px(15)) / 2;
        imageWidth = imageHeight;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.mOnRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every position inflates item_index_menu.
        return new GameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        GameViewHolder gameHolder = (GameViewHolder) holder;
        // There is no header, so the adapter position is passed on unchanged; it may be past the
        // end of mItems on padding cells.
        gameHolder.init(position);

    }

    /**
     * ViewHolder复用机制
     */
    class GameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.iv_menu)
        ImageView mIvMenu;
        @BindView(R.id.tv_menu)
        TextView mTvMenu;

        public GameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);//若使用butterknife这里调用bind
            // The click listener is set once per holder; onClick relies on position and bean from
            // the latest init call.
            itemView.setOnClickListener(this);
        }

        /**
         * Set only for real items; a padding cell keeps whatever bean the holder had before, which
         * is why onClick checks position first.
         */
        private HomeMenuButtonBean bean;
        private int position = 0;

        /**
         * 对这个viewHolder进行初始化
         *
         * @param mPosition
         */
        public void init(int mPosition) {
            //具体对holder的进行初始化

            //获取到当前位置对应的model, 超出数据范围的位置显示为空白占位
            position = mPosition;
            // Positions at or beyond the list size are padding cells added by getItemCount.
            if (position < mItems.size()) {
                bean = mItems.get(mPosition);
                // The icon is kept as a string and turned into a bitmap by
                // HomeMenuButtonBean.stringToBitmap on every bind.
                mIvMenu.setImageBitmap(HomeMenuButtonBean.stringToBitmap(bean.getIcon()));
                mTvMenu.setText(bean.getTitle());
            }else {
                // A reused holder may still show a real button, so the image is set to the
                // transparent colour and the label cleared.
                mIvMenu.setImageResource(R.color.colorTran);
                mTvMenu.setText("");
            }

        }

        @Override
        public void onClick(View view) {
            // Clicks on padding cells are ignored; for real cells bean was set by the same init
            // call that set position.
            if (position < mItems.size()) {
                // Any url containing the text "http" opens in the web view; all others are treated
                // as router paths.
                if (bean.getUrl().contains("http")) {
                    Bundle b = new Bundle();
                    b.putString("title", bean.getTitle());
                    // WebviewActivity gets the button title under "title" and the url under
                    // "jump".
                    b.putString("jump", bean.getUrl());
                    ActivityUtils.startActivity(b, WebviewActivity.class);
                } else {
                    // The url is used as a route path, started from the adapter's activity.
                    Router.build(bean.getUrl()).go(mContext);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        //数量不少于5个时补齐为5的倍数
        if (mItems == null) {
            return 0;
        }
        // Example: 7 items give ((7 - 1) / 5 + 1) * 5 = 10 cells, 3 of them blank; 5 items stay 5;
        // 4 items stay 4, since lists shorter than five are not padded.
        return mItems.size()>=5?((mItems.size()-1)/5+1)*5:mItems.size();
    }


}
