/*
 * Hosts the quiz list screen: it builds a title bar with a fixed title and a back icon wired to
 * this activity, and supplies a new QuizGameFragment as its content.
 */
package com.jalvelix.app.activity.quiz;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseFragmentActivity;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.view.CommonTitleBar;
import com.chenenyu.router.annotation.Route;

/**
 * 竞猜
 */
@Route("quiz")
public class QuizGameActivity extends BaseFragmentActivity {


    @Override
    protected void initTitle() {
        mTitle = new CommonTitleBar(this);
        mTitle.setTitle("竞猜");
        mTitle.setLeftIcon(R.drawable.ic_back_black,this);
    }

    @Override
    protected BaseProtocolFragment getFragment() {
        return new QuizGameFragment();
    }
}
