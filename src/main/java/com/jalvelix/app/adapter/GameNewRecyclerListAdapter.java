/*
 * Feeds game cells into a recycler adapter from the easyrecyclerview library. Each cell shows the
 * game's icon, name, price, catch count and a status label. The constructor works out a cell size
 * from the screen width once, and every bind uses it for the container height. A click on a cell
 * is passed, with the cell's current position, to a listener set on the adapter.
 */
package com.jalvelix.app.adapter;

import android.graphics.Color;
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
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;

public class GameNewRecyclerListAdapter extends RecyclerArrayAdapter {
    public boolean isShowFooter = false;

    private ArrayList<Game> mItems;
    private BaseActivity mContext;
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener;

    private int imageWidth;
    private int imageHeight;

    public GameNewRecyclerListAdapter(BaseActivity context) {
        super(context);
        mContext = context;
        // This makes two square images fit across the screen after 40dp of spacing. For example,
        // on a 1080px-wide screen at density 3: (1080 - 120) / 2 = 480px.
        imageHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)) / 2;
        imageWidth = imageHeight;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        mOnRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameViewHolder(parent);
    }

    /**
     * state must not be null, because a switch on a String throws NullPointerException. Enabled
     * state, selection and white text are reset first because recycled labels keep the previous
     * item's look.
     */
    private void setGameStatus(String state, TextView v) {
        v.setEnabled(true);
        v.setSelected(false);
        v.setTextColor(Color.WHITE);
        // "0" and "1" disable the label. "3" marks it selected. "2", "4" and any other value share
        // the same idle look with black text.
        switch (state) {
            case "0":
                v.setEnabled(false);
                v.setText("离线中");
                break;
            case "1":
                v.setEnabled(false);
                v.setText("维护中");
                break;
            case "2":
                v.setTextColor(Color.BLACK);
                v.setSelected(false);
                v.setText("空闲中");
                break;
            case "3":
                v.setSelected(true);
                v.setText("游戏中");
                break;
            case "4":
                v.setTextColor(Color.BLACK);
                v.setSelected(false);
                v.setText("空闲中");
                break;
            default:
                v.setTextColor(Color.BLACK);
                v.setSelected(false);
                v.setText("空闲中");
                break;
        }
    }

    /**
     * The base holder is given the parent and the item_game_index layout. ButterKnife then binds
     * the fields to that item view.
     */
    class GameViewHolder extends BaseViewHolder {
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

        public GameViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_game_index);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void setData(Object data) {
            // The adapter passes raw objects, so an item that is not a Game throws
            // ClassCastException here.
            init((Game) data);
        }

        public void init(Game mGame) {

            mGameName.setText(mGame.getGameName());
            // Glide shows the app logo if the game's image cannot load.
            Glide.with(mContext).load(mGame.getGameUrl()).error(R.mipmap.logo).into(mGameIcon);
            mGamePrice.setText(mGame.getGamePrice());
            // With %s, any count value prints as text, so a count of 12 shows as "12人抓中".
            mTvCatchNum.setText(String.format("%s人抓中", mGame.getWinning_num()));
            setGameStatus(mGame.getGameStatus(), mGameStatus);

            // The height is the square image plus 70dp for the text below it, for example 480 +
            // 210 = 690px at density 3.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight + SizeUtils.dp2px(70f));
            mContainer.setLayoutParams(params);
            mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRecyclerViewItemClickListener != null) {
                        // The position is read when the click happens, so it matches the row's
                        // current place. If no listener is set, the click is ignored.
                        mOnRecyclerViewItemClickListener.onRecyclerViewItemClick(v, getLayoutPosition());
                    }

                }
            });
        }
    }
}
