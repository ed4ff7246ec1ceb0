package com.jalvelix.app.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jalvelix.app.R;
import com.jalvelix.app.dialog.MyWinDialog;
import com.jalvelix.app.view.CommonTitleBar;

/**
 * A screen with the layout given to its constructor; initViews() runs once the layout is set.
 * The title bar's back icon finishes the screen.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    private final int layoutId;
    public CommonTitleBar titleBar;

    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        initViews();
    }

    public abstract void initViews();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.im_left) {
            finish();
        }
    }

    public void showWinDialog(String msg) {
        new MyWinDialog(this, msg).show();
    }
}
