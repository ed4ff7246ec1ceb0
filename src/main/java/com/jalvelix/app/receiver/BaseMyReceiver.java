/*
 * Handles JPush broadcasts and routes each one by its intent action. Registration, rich-push
 * callbacks and connection changes are only logged. Custom messages go to handleCustomMessage.
 * Received and opened notifications update two static counters, and an opened one relaunches
 * HomeActivity. Both notification branches then check the push extra for a win dialog. After any
 * branch, the badge count is written to the launcher icon, and the top activity refreshes its
 * message count if it is a BaseHomeActivity. The whole body is wrapped in one catch so no
 * exception escapes the receiver.
 */
package com.jalvelix.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalvelix.app.BaseHomeActivity;
import com.jalvelix.app.HomeActivity;
import com.jalvelix.app.base.BaseActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.Iterator;
import java.util.Set;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseMyReceiver extends BroadcastReceiver {
    private static final String goddessWinningType = "goddess_winning";
    private static final String matchguessWinningType = "matchguess_winning";
    protected static final String TAG = "JIGUANG-Example";
    /**
     * Static so the counts carry over between broadcasts, since each onReceive may run on a new
     * receiver instance. They are lost when the process ends.
     */
    public static int badgeCount = 0;                                           //角标数量
    public static int receivedCount = 0;                                       //接收推送数量

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // With no extras the bundle is null, and describeExtras throws here. The outer catch
            // then logs it, and the badge update below is skipped for that broadcast.
            LogUtils.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + describeExtras(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                handleCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
                // A received notification raises both counters. Opening one later lowers only the
                // badge count, so receivedCount keeps the total seen in this process.
                badgeCount += 1;
                receivedCount += 1;
                showWinDialogIfNeeded(intent);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // Lowers the count by one but never below zero. For example 3 becomes 2, while 0
                // stays 0.
                badgeCount = badgeCount > 0 ? badgeCount -= 1 : badgeCount;
                // 打开自定义的Activity
                Intent i = new Intent(context, HomeActivity.class);
                i.putExtras(bundle);
                // Starting an activity from a receiver context needs NEW_TASK. CLEAR_TOP finishes
                // any activities above an existing HomeActivity in that task.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                showWinDialogIfNeeded(intent);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
            // Runs after every branch, unhandled actions included, so the launcher icon always
            // shows the current badgeCount.
            ShortcutBadger.applyCount(context, badgeCount);
            if (ActivityUtils.getTopActivity() instanceof BaseHomeActivity) {
                ((BaseHomeActivity) ActivityUtils.getTopActivity()).updateMessageCount();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "[MyReceiver] Exctption");
        }
    }

    private void handleCustomMessage(Context context, Bundle bundle) {
    }

    private void showWinDialogIfNeeded(Intent intent) {
        try {
            // Stays empty unless the extra has send_type, and an empty type shows no dialog. The
            // dialog needs a BaseActivity on top and the extra data.
            String sendType="";
            // The dialog is drawn on the top activity, so nothing happens unless that activity is
            // a BaseActivity and the push carries extra data.
            if (ActivityUtils.getTopActivity() instanceof BaseActivity
                    && intent.getStringExtra("cn.jpush.android.EXTRA") != null){
                JSONObject jsonObject = new JSONObject(intent.getStringExtra("cn.jpush.android.EXTRA"));
                if (jsonObject != null && jsonObject.has("send_type")) {
                    sendType = jsonObject.getString("send_type");
                }
                // For example, an extra of {"send_type":"goddess_winning","content":"x"} shows a
                // dialog with "x". If the content key is missing, getString throws, and the
                // JSONException is logged below.
                if (goddessWinningType.equals(sendType)||matchguessWinningType.equals(sendType))
                    ((BaseActivity)ActivityUtils.getTopActivity()).showWinDialog(jsonObject.getString("content"));
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "Get message extra JSON error!");
        }
    }

    // 打印所有的 intent extra 数据
    private static String describeExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Builds one line for each bundle key, and one line for each JSON key inside the extra. It
        // is used only for the log message in onReceive.
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            // These two keys hold an int and a boolean, so they are read with typed getters.
            // Bundle.getString would return null for them.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A null or empty extra adds no line and only logs a notice.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // For example, an extra of {"a":1,"b":"x"} adds two lines:
                    // "key:cn.jpush.android.EXTRA, value: [a - 1]" and "... [b - x]". If the extra
                    // is not valid JSON, only the error is logged.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Any other key is read as a string, so a value of another type prints as null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
