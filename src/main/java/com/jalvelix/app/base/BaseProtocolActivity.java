/*
 * Base for screens that call the server: it binds views with ButterKnife whenever a layout is set,
 * receives Api replies as the OnRequestListener, stores or clears the signed-in user's fields in
 * SPUtils, and opens the login, charge and feedback screens. A caller adds an isControl entry and
 * calls showDialog before a request; requestFinished then calls dismissDialog, which removes one
 * entry and closes the dialogs once no entry is left. getIntentData runs before the layout is set
 * and before initViews, so subclasses can read their intent extras there.
 */
package com.jalvelix.app.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hss01248.dialog.StyledDialog;
import com.jalvelix.app.activity.LoginActivity;
import com.jalvelix.app.activity.charge.ChargeNewActivity;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.common.WebviewActivity;
import com.jalvelix.app.intf.OnRequestListener;
import com.jalvelix.app.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * A screen that talks to the server: binds its views, receives Api replies, keeps the signed-in
 * user, and shows a loading dialog that finished requests close.
 */
public abstract class BaseProtocolActivity extends BaseActivity implements OnRequestListener {

    /**
     * The user fields that initUser stores and logout removes, under these same keys.
     */
    private static final String[] USER_FIELDS = {"id", "user_nicename", "avatar", "balance",
            "integral", "goddess_num", "signaling_key"};

    public CommonTitleBar mTitle;
    /**
     * Not created here; dismissDialog closes it, if some subclass has set it, together with
     * progressDialog.
     */
    public Dialog loadingDialog;
    /**
     * Built on the first showDialog and reused after that.
     */
    public Dialog progressDialog;
    /**
     * One entry for each request that keeps the loading dialog open; a finished request takes one
     * away, and the dialog closes when none is left.
     */
    public List<Boolean> isControl = new ArrayList<>();

    public BaseProtocolActivity(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, because BaseActivity.onCreate sets the layout and calls
        // initViews, which may use values read from the intent.
        getIntentData();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after every setContentView means views are bound before BaseActivity.onCreate
        // calls initViews.
        ButterKnife.bind(this);
    }

    /**
     * Does nothing here; subclasses override it to read their intent extras.
     */
    public void getIntentData() {
    }

    /**
     * Only shows the dialog and leaves isControl alone; a request that should keep the dialog open
     * must add its own entry.
     */
    public void showDialog() {
        if (progressDialog == null) {
            progressDialog = StyledDialog.buildLoading().setActivity(this).show();
        } else {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        // Example: with two pending entries, the first finish leaves one and the dialog stays up,
        // and the second empties the list and closes it. With no entries, nothing is removed and
        // the dialogs are closed at once.
        if (!isControl.isEmpty()) {
            isControl.remove(0);
        }
        if (isControl.isEmpty() && progressDialog != null) {
            progressDialog.dismiss();
        }
        if (isControl.isEmpty() && loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Does nothing here; each screen overrides it to handle its own replies.
     */
    @Override
    public void requestSuccess(String url, int code, JSONObject json) {
    }

    @Override
    public void requestFailure(String url, int code, String error) {
        // The error text goes to a short toast; toast skips null or empty text.
        toast(error);
    }

    @Override
    public void requestFinished(String url) {
        // Each finished request, successful or not, removes one isControl entry.
        dismissDialog();
    }

    public void toast(String msg) {
        // StringUtils.isEmpty is true for both null and "", so neither shows a toast.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * True when a user is signed in; otherwise opens the login screen for request 9999 and
     * returns false.
     */
    public boolean hasLogin() {
        // A stored token is taken to mean a signed-in user; nothing else is checked.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            return true;
        }
        // Request code 9999; BaseFragmentActivity hands this result to its fragment.
        startActivityForResult(new Intent(this, LoginActivity.class), 9999);
        return false;
    }

    public void initUser(JSONObject user) {
        // Each field is stored under its own key as a string, read from the user object by the
        // same name.
        for (String field : USER_FIELDS) {
            SPUtils.getInstance().put(field, user.getString(field));
        }
    }

    public void logout() {
        // The token is removed along with the user fields, so hasLogin returns false afterwards.
        SPUtils.getInstance().remove("token");
        for (String field : USER_FIELDS) {
            SPUtils.getInstance().remove(field);
        }
    }

    public void goCharge() {
        startActivity(new Intent(this, ChargeNewActivity.class));
    }

    public void openFeedback() {
        // The current token is appended to the help page address at the moment the page is opened.
        startActivity(new Intent(this, WebviewActivity.class).putExtra("title", "投诉建议")
                .putExtra("jump", Api.NEW_HELP_PAGE_URL + "&page=feedback&token=" + SPUtils.getInstance().getString("token")));
    }
}
