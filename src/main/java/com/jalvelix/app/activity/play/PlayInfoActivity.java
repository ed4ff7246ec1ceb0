package com.jalvelix.app.activity.play;

import android.widget.TextView;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.model.Game;
import com.jalvelix.app.view.CommonTitleBar;

/**
 * The game screen for one claw machine: its name, price, status and stream address. The machine
 * itself is a device and is not rebuilt here.
 */
public class PlayInfoActivity extends BaseProtocolActivity {

    public PlayInfoActivity() {
        super(R.layout.act_play_info);
    }

    @Override
    public void initViews() {
        Game game = (Game) getIntent().getSerializableExtra("item");
        if (game == null) {
            game = new Game();
            game.setGameName("设备" + getIntent().getStringExtra("deviceid"));
            game.setIs_flashsale(getIntent().getStringExtra("is_flashsale"));
        }
        mTitle = new CommonTitleBar(this);
        mTitle.setLeftIcon(R.drawable.ic_back_black, this);
        mTitle.setTitle(game.getGameName());
        ((TextView) findViewById(R.id.tv_play_info)).setText(String.format("价格：%s\n状态：%s\n抢购：%s\n设备：%s\n房间：%s\n直播：%s",
                game.getGamePrice(), game.getGameStatus(), game.getIs_flashsale(), getIntent().getStringExtra("deviceid"),
                getIntent().getStringExtra("vmid"), getIntent().getStringExtra("channel_stream")));
    }
}
