/*
 * Shows a one-time authorization notice inside a LinearLayout and stores the user's consent in
 * private SharedPreferences, which checkHadAuthorized reads. The view is built with a context that
 * implements FinishListener. onCreateView must run first to inflate the layout, then onStart loads
 * a local HTML page and wires the agree button. Tapping agree stores the flag, notifies the
 * listener once and tears down the web view, and each page stage is reported through
 * AnalyticsHelper.
 */
package com.alibaba.android.fh.hotel.notice;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.k;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.network.AnalyticsHelper;
import com.alibaba.android.hotel.ResourceIds;
import com.alibaba.android.fh.hotel.splash.FHSplashActivity;
import com.taobao.android.nav.Nav;
import com.uc.webview.export.WebView;

import java.util.HashMap;
import java.util.Map;

public class NoticeAuthorizedView extends LinearLayout {
    private static final String mTag = "NoticeAuthorizedView";
    /**
     * Preference file and key for the consent flag; the read and the write must use the same pair,
     * or checkHadAuthorized never sees a stored consent.
     */
    private static final String PREFERENCE_NAME = "NOTICE_AUTHORIZED";
    private static final String HAD_AUTHORIZED = "HAD_AUTHORIZED";

    /**
     * Event names sent under UT_AUTHORIZED, one per page stage: load when onStart runs, then
     * start, finish or error from the web callbacks.
     */
    private static final String UT_AUTHORIZED_VIEW = "UT_AUTHORIZED";
    private static final String UT_START = "start";
    private static final String UT_FINISH = "finish";
    private static final String UT_ERROR = "error";
    private static final String UT_LOAD = "load";

    private Context mContext;

    private View mRootView;
    private WVUCWebView mWebview;
    private Button mBtnConfirm;

    public interface FinishListener {
        void onFinish();
    }

    /**
     * Cleared after its first call in the click handler, so onFinish runs at most once per view.
     */
    private FinishListener mFinishListener;

    /**
     * 判断是否已经同意授权协议
     * @param context
     * @return true - 已同意，false - 未同意
     */
    public static boolean checkHadAuthorized(Context context) {
        // A null context yields false, the same answer as a missing key.
        boolean ret = false;
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
            ret = sharedPreferences.getBoolean(HAD_AUTHORIZED, false);
        }
        return ret;
    }

    private static void markHadAuthorized(Context context) {
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(HAD_AUTHORIZED, true);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after already sees true.
            editor.apply();
        }
    }

    public NoticeAuthorizedView(Context context) {
        super(context);
        this.mContext = context;
        // The context must implement FinishListener; any other context makes this cast throw
        // ClassCastException during construction.
        this.mFinishListener = (FinishListener) context;
    }

    public void onCreateView() {
        mRootView = View.inflate(mContext, ResourceIds.LayoutResourceIds.fh_fragment_notice_authorized_view, null);
        // -1 for both sizes is MATCH_PARENT, so the inflated layout fills this view.
        addView(mRootView, new ViewGroup.LayoutParams(-1, -1));
    }

    public void onStart() {
        Map<String, String> map = null;
        AnalyticsHelper.sendCustomHit(UT_LOAD, UT_AUTHORIZED_VIEW, map);

        // mRootView is only set by onCreateView, so that method has to run before this one or this
        // lookup fails.
        mWebview = (WVUCWebView) mRootView.findViewById(ResourceIds.IdResources.webview_fh_notice);
        mWebview.setWebViewClient(new k(mContext) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtil.log(mTag, s);
                // Every URL the page asks to open is logged and passed to Nav.a(...).a, and the
                // method returns true for all of them.
                Nav.a(NoticeAuthorizedView.this.mContext).a(s);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.log(mTag, url);
                Map<String, String> map = null;
                AnalyticsHelper.sendCustomHit(UT_FINISH, UT_AUTHORIZED_VIEW, map);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.log(mTag, url);
                Map<String, String> map = null;
                AnalyticsHelper.sendCustomHit(UT_START, UT_AUTHORIZED_VIEW, map);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                LogUtil.log(mTag, s1);
                Map<String, String> map = new HashMap<>();
                // For example, error code -2 with a null failing URL sends code "-2" and url "",
                // because a null s1 is mapped to an empty string.
                map.put("code", i + "");
                map.put("url", (s1 == null ? "" : s1));
                AnalyticsHelper.sendCustomHit(UT_ERROR, UT_AUTHORIZED_VIEW, map);
            }
        });
        // mContext is cast to FHSplashActivity here, so onStart only works when the view is hosted
        // by that activity.
        WebViewHelper.setupWebView(mWebview, (FHSplashActivity) mContext, null);
        mWebview.loadUrl("file:///android_asset/fh_notice_auth.html");

        mBtnConfirm = (Button) mRootView.findViewById(ResourceIds.IdResources.btn_fh_notice_agree);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Consent is stored before the listener runs, so code reacting in onFinish already
                // sees checkHadAuthorized return true.
                markHadAuthorized(mContext);
                if (null != mFinishListener) {
                    mFinishListener.onFinish();
                    mFinishListener = null;
                }
                onDestory();
            }
        });
    }

    private void onDestory() {
        if (null != mWebview) {
            // Loading empty HTML and clearing history drop the notice page before the reference is
            // released.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();


            mWebview = null;
        }
        if (null != mBtnConfirm) {
            // Removing the click listener stops a second tap from re-running the consent path
            // after teardown.
            mBtnConfirm.setOnClickListener(null);
        }
    }
}
