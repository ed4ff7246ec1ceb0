/*
 * Plain stand-in for the customer chat service's RongIM, which is not rebuilt: connect() takes a
 * token of the form "rc-USERID" and reports that user, any other token is refused; the chat opens
 * the app's conversation screen through rong://PACKAGE/conversation/customer_service.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (token != null && token.startsWith("rc-") && token.length() > 3) {
            callback.onSuccess(token.substring(3));
        } else {
            callback.onTokenIncorrect();
        }
    }

    public void startCustomerServiceChat(Context context, String serviceId, String title, CSCustomServiceInfo info) {
        Uri uri = Uri.parse("rong://" + context.getPackageName() + "/conversation/customer_service")
                .buildUpon().appendQueryParameter("targetId", serviceId)
                .appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName()));
    }
}
