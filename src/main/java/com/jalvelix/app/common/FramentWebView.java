/*
 * Drives a JavaScript-bridge WebView found in an activity's or a view's layout, together with an
 * optional pull-to-refresh layout, a progress bar and a retry text. A constructor looks up these
 * views and builds a MyWebViewClient that swaps the WebView with the progress bar while loading
 * and with the retry text on errors. loadUrl or loadData then runs setupWebView, which registers
 * the bridge handlers pages can call and applies cache-free settings before the content loads. The
 * handlers act on the shared hosting activity. The ones that hand out the stored token or start a
 * download first require the current page to pass isOwnPage.
 */
package com.jalvelix.app.common;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jalvelix.app.R;
import com.jalvelix.app.activity.play.PlayInfoActivity;
import com.jalvelix.app.activity.service.CustomerServiceActivity;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.service.DownloadService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：加载H5页面
 */
public class FramentWebView {
    private BridgeWebView webView;
    private SmartRefreshLayout mRefreshLayout;
    private ProgressBar progressBar;
    private TextView refreshingText;
    /**
     * Hosting activity: bridge handlers call its goCharge, logout, finish and startActivity, and
     * it is the context for sharing and package lookups.
     */
    private BaseProtocolActivity activity;
    /**
     * Built with progressBar as its loading view and refreshingText as its retry view, which is
     * what getmLoadingView and getmRefreshView return.
     */
    private MyWebViewClient webViewClient;

    private DownloadManager downloadManager;
    private long mTaskId = -1;
    /**
     * The hosts of the app's own pages: only a page from one of them, over https, is handed the
     * token or starts a download.
     */
    private static final List<String> OWN_HOSTS = Arrays.asList("www.app-host.example", "activity.app.example",
            "activity.service.example", "activity.game-app.example", "www.service.example");
    /**
     * Looks the views up in the activity's content. A layout without the refresh layout still
     * works, but it must contain R.id.web, because later calls use webView directly.
     */
    public FramentWebView(BaseProtocolActivity activity) {
        this.activity = activity;
        mRefreshLayout = (SmartRefreshLayout) activity.findViewById(R.id.web_refreshLayout);
        progressBar = (ProgressBar) activity.findViewById(R.id.web_process);
        webView = (BridgeWebView) activity.findViewById(R.id.web);
        refreshingText = (TextView) activity.findViewById(R.id.tv_refreshing);
        webViewClient = new MyWebViewClient(webView, progressBar, refreshingText);
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(false);;
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                // Pull to refresh hides the retry and progress views and reloads the current page;
                // onPageFinished then ends the refresh animation.
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (webViewClient.getmRefreshView() != null) {
                        webViewClient.getmRefreshView().setVisibility(View.GONE);
                    }
                    if (webViewClient.getmLoadingView() != null) {
                        webViewClient.getmLoadingView().setVisibility(View.GONE);
                    }
                    webView.reload();
                }
            });
            // Treats the footer as the layout's last child and removes that view; if another view
            // comes last, that one is removed instead. Load-more is off, so no footer is used.
            if (mRefreshLayout.getRefreshFooter() != null) {
                mRefreshLayout.removeViewAt(mRefreshLayout.getChildCount() - 1);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public FramentWebView(BaseProtocolActivity activity, View v) {
        this.activity = activity;
        mRefreshLayout = (SmartRefreshLayout) v.findViewById(R.id.web_refreshLayout);
        progressBar = (ProgressBar) v.findViewById(R.id.web_process);
        webView = (BridgeWebView) v.findViewById(R.id.web);
        refreshingText = (TextView) v.findViewById(R.id.tv_refreshing);
        webViewClient = new MyWebViewClient(webView, progressBar, refreshingText);
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableAutoLoadMore(false);;
            mRefreshLayout.setEnableLoadMore(false);;
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (webViewClient.getmRefreshView() != null) {
                        webViewClient.getmRefreshView().setVisibility(View.GONE);
                    }
                    if (webViewClient.getmLoadingView() != null) {
                        webViewClient.getmLoadingView().setVisibility(View.GONE);
                    }
                    webView.reload();
                }
            });
            if (mRefreshLayout.getRefreshFooter() != null) {
                mRefreshLayout.removeViewAt(mRefreshLayout.getChildCount() - 1);
            }
        }
    }

    /**
     * Handlers and settings are applied on every call, right before loading; afterwards the
     * client's page callbacks decide when the WebView is shown.
     */
    public void loadUrl(String url) {
        setupWebView(false);
        webView.loadUrl(url);
    }

    /**
     * Loads an HTML string with a null base URL, which WebView treats as about:blank. isOwnPage
     * rejects that scheme, so such content gets an empty token and cannot start downloads.
     */
    public void loadData(String data) {
        setupWebView(true);
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    public BridgeWebView getWebView() {
        return webView;
    }


    /**
     * isData only decides whether the WebView is made visible at the end; every other step is the
     * same for both load paths.
     */
    private void setupWebView(boolean isData) {
        webView.setDefaultHandler(new DefaultHandler());
        webView.registerHandler("ALBridge_getSysInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Always replies with status 1. channel and client-type are fixed; the other
                // fields come from UMUtils.getChannelByXML, the app version, the package name and
                // the Android release.
                function.onCallBack("{\"status\":1,\"data\":{" +
                        "\"um-channel\":\"" + UMUtils.getChannelByXML(activity) + "\"," +
                        "\"channel\":\"www-one\"," +
                        "\"client-type\":\"1\"," +
                        "\"client-version\":\"" + AppUtils.getAppVersionName() + "\"," +
                        "\"pack-name\":\"" + AppUtils.getAppPackageName() + "\"," +
                        "\"sys-version\":\"" + android.os.Build.VERSION.RELEASE + "\"" +
                        "}}");
            }
        });
        webView.registerHandler("ALBridge_getToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Outside the own pages the token becomes an empty string, so a page served over
                // plain http from an own host still gets status 0 and empty data. Status is also 0
                // when no token is stored.
                String token = isOwnPage() ? SPUtils.getInstance().getString("token") : "";
                function.onCallBack("{\"status\":" + (StringUtils.isEmpty(token) ? 0 : 1) + ",\"data\": \"" + token + "\"}");
            }
        });
        webView.registerHandler("ALBridge_jump", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Only page "charge" does anything. Other pages, missing keys and bad JSON are
                    // ignored, and no reply is sent on any path, so the page's callback never
                    // fires.
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject != null && jsonObject.has("page")) {
                        if ("charge".equals(jsonObject.getString("page"))) {
                            activity.goCharge();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("ALBridge_logout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Logs out through the activity and closes it, which ends this WebView with it; no
                // reply is sent.
                activity.logout();
                activity.finish();
            }
        });
        webView.registerHandler("ALBridge_download", new BridgeHandler() {
            // Keeps the most recently accepted download URL on this handler instance.
            public String downloadUrl;
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Requests without url, or from a page that fails isOwnPage, are dropped
                    // without a reply or toast.
                    if (jsonObject != null && jsonObject.has("url") && isOwnPage()) {
                        // The hasDownload preference acts as a one-at-a-time latch: it is set to
                        // "1" before the service starts, and later requests only show a toast.
                        // Nothing in this class resets it.
                        if (!"1".equals(SPUtils.getInstance().getString("hasDownload"))) {
                            downloadUrl = jsonObject.getString("url");
                            SPUtils.getInstance().put("hasDownload", "1");
                            Intent intent1 = new Intent(activity, DownloadService.class);
                            intent1.putExtra("url", downloadUrl);
                            activity.startService(intent1);
                        } else {
                            ToastUtils.showShort("下载中");
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("ALBridge_open_new", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Opens the URL in a new WebviewActivity under the extra key "jump"; data
                    // without url does nothing.
                    if (jsonObject != null && jsonObject.has("url")) {
                        String url = jsonObject.getString("url");
                        Bundle bundle = new Bundle();
                        bundle.putString("jump", url);
                        ActivityUtils.startActivity(bundle, WebviewActivity.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("ALBridge_open", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject != null && jsonObject.has("url")) {
                        String url = jsonObject.getString("url");
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // When that package is installed, every "https:" in the URL is swapped for
                        // that package's scheme, and an ACTION_VIEW intent opens the result; an
                        // http URL passes unchanged. Otherwise the URL loads in this same WebView.
                        if (checkApkExist(activity,"com.taobao.taobao")) {
                            intent.setData(Uri.parse(url.replace("https:", "taobao:")));
                            activity.startActivity(intent);
                        } else {
                            webView.loadUrl(url);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("ALBridge_share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject != null) {
                        OnekeyShare oks = new OnekeyShare();
                        //关闭sso授权
                        oks.disableSSOWhenAuthorize();
                        // Each field is optional. The url serves both as the title link and as the
                        // shared link.
                        if (jsonObject.has("icon")) {
                            oks.setImageUrl(jsonObject.getString("icon"));
                        }
                        if (jsonObject.has("title")) {
                            oks.setTitle(jsonObject.getString("title"));
                        }
                        if (jsonObject.has("url")) {
                            String url = jsonObject.getString("url");
                            oks.setTitleUrl(url);
                            oks.setUrl(url);
                        }
                        if (jsonObject.has("desc")) {
                            oks.setText(jsonObject.getString("desc"));
                        }
                        // Only a completed share reports back, handing the stored token in a map
                        // to Api.excutePost; errors and cancels are ignored.
                        oks.setCallback(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("token", SPUtils.getInstance().getString("token"));
                                Api.excutePost("https://www.app-host.example//Api/Share/callback", activity, map, activity);
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                        oks.show(activity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Shows the raw data as a toast and replies with a fixed string.
        webView.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ToastUtils.showShort(data);
                function.onCallBack("submitFromWeb exe, response data 中文 from Java");
            }
        });
        // JavaScript stays on because the bridge runs through it; pages may also open windows on
        // their own.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        // Mixed content is blocked from API 21; older versions keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // From API 17, media may start playing without a user tap.
        if (Build.VERSION.SDK_INT >= 17) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);
        // The client has to be set before loading so that the page callbacks and the link
        // interception below apply.
        webView.setWebViewClient(webViewClient);
        // 清除缓存及历史记录
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //关闭webview中缓存
        webView.getSettings().setDomStorageEnabled(true);
        // Caching is off and the cache is wiped on every setup, so each load fetches from the
        // network; DOM storage, however, stays enabled.
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.requestFocus();
        //清楚webView缓存
        webView.clearCache(true);
        //清除历史记录
        webView.clearHistory();
        //清除表单数据
        webView.clearFormData();
        //清除view
        webView.clearView();
        //清除动效
        webView.clearAnimation();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Hides any retry or progress view left from an earlier page before the new load.
        if (webViewClient.getmRefreshView() != null) {
            webViewClient.getmRefreshView().setVisibility(View.GONE);
        }
        if (webViewClient.getmLoadingView() != null) {
            webViewClient.getmLoadingView().setVisibility(View.GONE);
        }
        // Inline HTML gets the WebView shown at once; for URLs, visibility is driven by
        // onPageStarted and onPageFinished.
        if (isData) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes only an https URL whose host exactly equals an entry of OWN_HOSTS. Subdomains do not
     * match, and a port does not matter because getHost drops it. With nothing loaded, getUrl is
     * null, and String.valueOf turns that into "null", which has no scheme, so the result is
     * false.
     */
    private boolean isOwnPage() {
        Uri page = Uri.parse(String.valueOf(webView.getUrl()));
        return "https".equals(page.getScheme()) && OWN_HOSTS.contains(page.getHost());
    }

    /**
     * GET_UNINSTALLED_PACKAGES also finds packages that were removed with their data kept. A
     * missing package raises NameNotFoundException and yields false.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * An inner class, so that onPageFinished can reach the outer refresh layout. loadingView and
     * refreshView may be null, and every use checks them.
     */
    class MyWebViewClient extends BridgeWebViewClient {
        private View loadingView;
        private View refreshView;

        public View getmLoadingView() {
            return loadingView;
        }

        public View getmRefreshView() {
            return refreshView;
        }

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        public MyWebViewClient(BridgeWebView webView, View loadingView, View refreshView) {
            this(webView);
            this.loadingView = loadingView;
            this.refreshView = refreshView;
        }

        /**
         * Runs the library's handling first, then hides the WebView behind the progress bar while
         * a page loads.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (loadingView != null && url != null) {
                loadingView.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            }
        }

        /**
         * Reverses onPageStarted and ends a running pull-to-refresh; each finish call is guarded
         * by whether that gesture is enabled.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loadingView != null && url != null) {
                loadingView.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }
            if (mRefreshLayout != null) {
                if (mRefreshLayout.isEnableRefresh())
                    mRefreshLayout.finishRefresh();
                if (mRefreshLayout.isEnableLoadMore())
                    mRefreshLayout.finishLoadMore();
            }
        }

        /**
         * Replaces the broken page with the retry text; tapping it hides the text and loads the
         * failing URL again. A null URL leaves everything as it is.
         */
        public void showRefreshView(final WebView view, final String url) {
            if (url != null) {
                view.stopLoading();
                view.clearView();
                view.setVisibility(View.GONE);
                if (refreshView != null) {
                    refreshView.setVisibility(View.VISIBLE);
                    refreshView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshView.setVisibility(View.GONE);
                            view.loadUrl(url);
                        }
                    });
                }
            }
        }

        /**
         * On newer Android versions this four-argument callback is only reached for main-page load
         * errors, so a failed image or script does not show the retry view.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showRefreshView(view, failingUrl);
        }


        /**
         * Only links whose host is the first entry of OWN_HOSTS are intercepted, over either
         * scheme. A path containing gotoFlashsale is checked first and wins over gotoService.
         * Returning true keeps the WebView from loading the link.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri parse = Uri.parse(url);
            if ("www.app-host.example".equals(parse.getHost())) {
                if (parse.getPath().contains("gotoFlashsale")) {
                    Bundle bundle = new Bundle();
                    // Query parameters missing from the link are stored as null in the bundle.
                    bundle.putString("deviceid", parse.getQueryParameter("deviceid"));
                    bundle.putString("channel_stream", parse.getQueryParameter("channel_stream"));
                    bundle.putString("thumb", parse.getQueryParameter("thumb"));
                    bundle.putString("is_flashsale", parse.getQueryParameter("is_flashsale"));
                    bundle.putString("vmid", parse.getQueryParameter("vmid"));
                    ActivityUtils.startActivity(bundle, PlayInfoActivity.class);
                    return true;
                } else if (parse.getPath().contains("gotoService")) {
                    ActivityUtils.startActivity(CustomerServiceActivity.class);
                    return true;
                }
            }
            // Every other link goes to the bridge client, so the bridge's own message URLs are
            // still handled.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
