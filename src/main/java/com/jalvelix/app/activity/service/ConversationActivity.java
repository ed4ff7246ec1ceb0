/*
 * Hosts the conversation screen: an activity that only inflates the act_conversation layout when
 * it is created.
 */
package com.jalvelix.app.activity.service;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalvelix.app.R;

public class ConversationActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_conversation);
    }

}
