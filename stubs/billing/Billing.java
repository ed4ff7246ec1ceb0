/*
 * Plain stand-in for the billing service (the payment apps' SDKs), which is not rebuilt: every
 * payment asked for answers unpaid.
 */
package billing;

import android.app.Activity;

public class Billing {

    public interface Callback {
        void onResult(boolean paid, String message);
    }

    public static void pay(Activity activity, String orderInfo, Callback callback) {
        callback.onResult(false, "支付未完成");
    }
}
