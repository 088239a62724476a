/*
 * Hosts a title-less placeholder screen that runs one identity check in an external app and closes
 * itself once the outcome is reported to VerifyManager. A person check follows a chain: an
 * initialize call yields a bizNo, a certify call turns that into a URL, the URL opens in the
 * Alipay app, and the return intent triggers a query call whose answer decides success or failure.
 * An e-card check opens the app directly and reads result and barcode from the intent it is
 * brought back with. Network callbacks never act directly; they post numbered messages to a
 * main-looper Handler. runType gates each step so that it runs only from the state the previous
 * step left.
 */
package com.alibaba.android.fh.alipay.verify.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.alibaba.android.fh.alipay.verify.VerifyManager;
import com.alibaba.android.fh.alipay.verify.common.AlipayUtil;
import com.alibaba.android.fh.alipay.verify.common.VerifyOpType;
import com.alibaba.android.fh.alipay.verify.common.VerifyResultType;
import com.alibaba.android.fh.alipay.verify.common.VerifyRunType;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.gateway.ApiCall;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.gateway.FHErrorResponse;
import com.alibaba.android.fh.gateway.FHRequest;
import com.alibaba.android.fh.gateway.FHSuccessResponse;
import com.alibaba.android.fh.gateway.ResponseCallback;
import com.alibaba.android.hotel.R;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 垫片Activity，跳转支付宝进行认证，认证完毕后关闭本Activity
 */
public class BlankActivity extends Activity {

    /**
     * Business number returned by the initialize call; it keys the certify and query calls, and
     * its presence decides whether state is saved.
     */
    private String bizNo;
    /**
     * Main-looper handler that receives every step result posted by sendResult; initHandler
     * creates it lazily and all flows share it.
     */
    private Handler resultHandler;

    private Lock stateLock = new ReentrantLock();
    /**
     * Set in onPause and cleared in handleIntent, so onResume can tell a return with a fresh
     * intent from a plain return without one.
     */
    private boolean paused;
    /**
     * Current step of the check. Each start or query method refuses to run unless this holds the
     * value the previous step set, and handleIntent dispatches on it.
     */
    private VerifyRunType runType = VerifyRunType.IDLE;

    /**
     * Kind of check requested, read from the intent's type extra as an index into
     * VerifyOpType.values().
     */
    private VerifyOpType opType;

    /**
     * Name and certificate number from the launching intent; on a successful person check they are
     * handed to VerifyManager together with certId.
     */
    private String userName;
    private String certId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.log("mTag", this.toString());
        super.onCreate(savedInstanceState);
        this.getWindow();
        // Window features must be requested before setContentView, which Android enforces.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fh_alipay_verify_layout);

        // On re-creation the saved step is restored before the intent is handled, so a return
        // intent lands in the right branch of handleIntent. The ordinals are indexes into each
        // enum's values(), so they depend on the enum order staying fixed.
        if (savedInstanceState != null) {

            // onSaveInstanceState writes both keys together, and only when bizNo is non-empty;
            // otherwise runType keeps its default.
            if (savedInstanceState.containsKey("bizNo") && savedInstanceState.containsKey("run_st")) {
                bizNo = savedInstanceState.getString("bizNo");
                int v = savedInstanceState.getInt("run_st");
                this.runType = VerifyRunType.values()[v];

                int ct = savedInstanceState.getInt("opType");
                opType = VerifyOpType.values()[ct];
            }
        } else {
            this.runType = VerifyRunType.IDLE;
        }
        // The handler must exist before handleIntent runs, since any step may post through
        // sendResult.
        initHandler();
        handleIntent(getIntent());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Dispatches on runType. ECARD_DOING reads the e-card outcome, VERIFY_DOING starts the result
     * query, and IDLE begins a new check from the intent extras. Any other step, such as REQUEST,
     * matches no branch, so the intent is ignored.
     */
    protected void handleIntent(Intent intent) {
        // Cleared here so the onResume that follows does not finish an activity that was just
        // brought back with an intent.
        this.paused = false;

        if (this.runType == VerifyRunType.ECARD_DOING) {
            Uri data = intent.getData();
            String result = data.getQueryParameter("result");
            // Success needs a result parameter containing success plus a barcode. For example,
            // ?result=success&barcode=abc posts message 6 with abc, while a missing barcode or
            // result=cancel falls through to message 7.
            if (result != null && result.indexOf("success") != -1) {
                String barcode = data.getQueryParameter("barcode");
                if (barcode != null) {
                    Log.d("barcode", "onCreate: " + barcode);
                    sendResult(6, 0, barcode);
                    return;
                }

            }
            sendResult(7, VerifyResultType.VERIFY_FAIL.ordinal(), "VERIFY FAIL");
        } else if (this.runType == VerifyRunType.VERIFY_DOING) {
            queryVerify(bizNo);
        } else if (this.runType == VerifyRunType.IDLE) {
            userName = intent.getStringExtra("name");
            certId = intent.getStringExtra("id");
            // The default 2 is used as an index into VerifyOpType.values(); an index outside the
            // enum throws ArrayIndexOutOfBoundsException.
            int t = intent.getIntExtra("type", 2);
            opType = VerifyOpType.values()[t];
            if (opType == VerifyOpType.PERSION) {
                startPersonVerify(userName, certId);
            } else if (this.opType == VerifyOpType.ECARD) {
                startEcardVerify();
            } else {
                // Any other op type closes the screen without reporting to VerifyManager.
                this.finish();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogUtil.log("mTag", this.toString());
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {

            if (savedInstanceState.containsKey("bizNo") && savedInstanceState.containsKey("run_st")) {
                bizNo = savedInstanceState.getString("bizNo");
                int v = savedInstanceState.getInt("run_st");
                this.runType = VerifyRunType.values()[v];

                int ct = savedInstanceState.getInt("opType");
                opType = VerifyOpType.values()[ct];
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        LogUtil.log("mTag", this.toString());
        // Nothing is saved until bizNo is set, which only the initialize step does. The step, op
        // type and bizNo are stored together so they are restored as a set.
        if (!TextUtils.isEmpty(bizNo) && bundle != null) {
            bundle.putString("bizNo", bizNo);
            bundle.putInt("run_st", this.runType.ordinal());
            bundle.putInt("opType", opType.ordinal());
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.log("mTag", this.toString());
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.log("mTag", this.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.log("mTag", this.toString());
        // A resume with no new intent since the last pause, such as the user backing out of the
        // external app, ends the screen.
        if (this.paused) {
            this.finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.log("mTag", this.toString());
        this.paused = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.log("mTag", this.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.log("mTag", this.toString());
    }

    /**
     * Opens the e-card page in the external app with the current user's open id, then sets
     * ECARD_DOING so the return intent is read in handleIntent. A busy step, a missing app or an
     * empty open id each report a failure and finish instead.
     */
    private VerifyResultType startEcardVerify() {
        if (this.runType != VerifyRunType.IDLE) {
            finishWithResult(VerifyResultType.ALIPAY_VERIFY_DOING, "alipay doing");
            return VerifyResultType.ALIPAY_VERIFY_DOING;
        }

        if (checkAlipayInstalled() != VerifyResultType.HAS_INSTALL_ALIPAY) {
            finishWithResult(VerifyResultType.NOT_INSTALL_ALIPAY, "not install alipay");
            return VerifyResultType.NOT_INSTALL_ALIPAY;
        }
        String userId = FHClient.userProtocol.getUserInfo().getOpenId();
        if (userId == null || userId.length() == 0) {
            finishWithResult(VerifyResultType.PARAMS_INVALID, "userid null");
            return VerifyResultType.NOT_INSTALL_ALIPAY;
        }
        initHandler();
        Intent action = new Intent(Intent.ACTION_VIEW);
        // The open id is appended to the end of a prebuilt deep link whose inner url is already
        // percent-encoded.
        action.setData(Uri.parse("alipays://platformapi/startapp?appId=60000032&url=%2Fwww%2FaddCTID.html%3FbizType%3DNET_CE_OUT%26appId%3DYOUR_ALIPAY_APP_ID%26userId%3D" + userId));
        startActivityForResult(action, 2);
        // Set after launching; the outcome arrives later through a new intent, not through this
        // method's return value.
        this.runType = VerifyRunType.ECARD_DOING;
        return VerifyResultType.REQUEST_SUCCESS;
    }

    /**
     * First step of the person check. It checks the inputs, the current step and whether the app
     * is present, then posts name and certificate number to /zhima/initialize. A non-empty result
     * is posted as message 0 carrying the bizNo, which leads to startCertify.
     */
    private VerifyResultType startPersonVerify(String name, String certNo) {

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(certNo)) {
            finishWithResult(VerifyResultType.PARAMS_INVALID, "params invalid");
            return VerifyResultType.PARAMS_INVALID;
        }

        if (this.runType != VerifyRunType.IDLE) {
            finishWithResult(VerifyResultType.ALIPAY_VERIFY_DOING, "alipay verify doing");
            return VerifyResultType.ALIPAY_VERIFY_DOING;
        }

        if (checkAlipayInstalled() != VerifyResultType.HAS_INSTALL_ALIPAY) {
            finishWithResult(VerifyResultType.NOT_INSTALL_ALIPAY, "not install alipay");
            return VerifyResultType.HAS_INSTALL_ALIPAY;
        }

        initHandler();
        HashMap<String, String> queryParams = new HashMap<>();
        JSONObject json = new JSONObject();
        if (json == null) {
            finishWithResult(VerifyResultType.MEMORY_INVALID, "memory invalid");
            return VerifyResultType.MEMORY_INVALID;
        }

        queryParams.put("certName", name);
        queryParams.put("certNo", certNo);
        FHRequest request = buildRequest("/zhima/initialize", queryParams);
        if (request != null) {
            ApiCall.create(request).setCallback(new ResponseCallback() {

                @Override
                public void onFailure(FHErrorResponse errorResponse) {
                    sendResult(2, 0, errorResponse.getErrorCode());
                }

                @Override
                public void onSystemError(FHErrorResponse errorResponse) {
                    sendResult(3, 0, errorResponse.getErrorCode());
                }

                @Override
                public void onSuccess(FHSuccessResponse successResponse) {
                    JSONObject jsonObject = successResponse.getJsonData();
                    // A response with no body posts message 4 with arg1 1, which the handler
                    // reports as RESPONSE_NO_DATA.
                    if (null == jsonObject) {
                        sendResult(4, 1, null);
                        return;
                    }
                    // Kept in the field, not just passed on, so it goes into saved state and is
                    // still there for queryVerify after the external app returns.
                    bizNo = jsonObject.getString("result");
                    if (!TextUtils.isEmpty(bizNo)) {
                        sendResult(0, 0, bizNo);
                    } else {
                        String str = jsonObject.getString("msg");
                        sendResult(4, 2, str);
                    }
                }
            }).execute();
        }
        // Set after execute but before the handler can run message 0. That message is queued on
        // the main looper and handled only after this main-thread call returns, and startCertify
        // requires the REQUEST step.
        this.runType = VerifyRunType.REQUEST;
        return VerifyResultType.REQUEST_SUCCESS;
    }

    /**
     * Second step: sends the bizNo and the fhotel return link to /zhima/certify, then posts the
     * returned URL as message 1 for startAlipayVerify. It runs only in the REQUEST step and leaves
     * runType unchanged.
     */
    private VerifyResultType startCertify(String bizNo) {
        if (TextUtils.isEmpty(bizNo)) {
            finishWithResult(VerifyResultType.PARAMS_INVALID, "params invalid");
            return VerifyResultType.PARAMS_INVALID;
        }
        if (this.runType != VerifyRunType.REQUEST) {
            finishWithResult(VerifyResultType.ALIPAY_VERIFY_DOING, "alipay doing");
            return VerifyResultType.ALIPAY_VERIFY_DOING;
        }
        HashMap<String, String> queryParams = new HashMap<>();
        JSONObject json = new JSONObject();
        if (json == null) {
            finishWithResult(VerifyResultType.MEMORY_INVALID, "alipay doing");
            return VerifyResultType.MEMORY_INVALID;
        }
        queryParams.put("bizNo", bizNo);
        // Passed as the return target for the verification; an intent with this link, once the
        // step is VERIFY_DOING, reaches queryVerify through handleIntent.
        queryParams.put("returnUrl", "fhotel://alipay/personVerify");
        FHRequest request = buildRequest("/zhima/certify", queryParams);
        if (request != null) {
            ApiCall.create(request).setCallback(new ResponseCallback() {
                @Override
                public void onFailure(FHErrorResponse errorResponse) {
                    sendResult(2, 0, errorResponse.getErrorCode());
                }

                @Override
                public void onSystemError(FHErrorResponse errorResponse) {
                    sendResult(3, 0, errorResponse.getErrorCode());
                }

                @Override
                public void onSuccess(FHSuccessResponse successResponse) {
                    JSONObject jsonObject = successResponse.getJsonData();
                    if (null == jsonObject) {
                        sendResult(4, 1, null);
                        return;
                    }
                    String url = jsonObject.getString("result");
                    if (!TextUtils.isEmpty(url)) {
                        sendResult(1, 0, url);
                    } else {
                        String str = jsonObject.getString("msg");
                        sendResult(4, 2, str);
                    }
                }
            }).execute();
        }
        return VerifyResultType.REQUEST_SUCCESS;
    }

    /**
     * Third step: opens the certify URL in the Alipay app and sets VERIFY_DOING so that the next
     * intent triggers queryVerify.
     */
    private VerifyResultType startAlipayVerify(String url) {
        if (TextUtils.isEmpty(url)) {
            finishWithResult(VerifyResultType.PARAMS_INVALID, "params invalid");
            return VerifyResultType.PARAMS_INVALID;
        }

        Intent action = new Intent(Intent.ACTION_VIEW);
        String urlEnc = "";
        try {
            // Encoded so the whole URL, with its own ? and &, fits as a single url parameter; if
            // encoding throws, urlEnc stays empty.
            urlEnc = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        action.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + urlEnc));
        startActivityForResult(action, 1);
        this.runType = VerifyRunType.VERIFY_DOING;
        return VerifyResultType.ALIPAY_VERIFY_DOING;
    }

    /**
     * Final person step: asks /zhima/query whether bizNo passed. A true result posts message 5;
     * false posts message 4 with arg1 0, which the handler reports as VERIFY_FAIL.
     */
    private VerifyResultType queryVerify(String bizNo) {
        if (TextUtils.isEmpty(bizNo)) {
            finishWithResult(VerifyResultType.PARAMS_INVALID, "params invalid");
            return VerifyResultType.PARAMS_INVALID;
        }
        if (this.runType != VerifyRunType.VERIFY_DOING) {
            finishWithResult(VerifyResultType.ALIPAY_VERIFY_DOING, "alipay doing");
            return VerifyResultType.ALIPAY_VERIFY_DOING;
        }
        HashMap<String, String> queryParams = new HashMap<>();
        JSONObject json = new JSONObject();
        if (json == null) {
            finishWithResult(VerifyResultType.MEMORY_INVALID, "memory invalid");
            return VerifyResultType.MEMORY_INVALID;
        }
        queryParams.put("bizNo", bizNo);
        FHRequest request = buildRequest("/zhima/query", queryParams);
        if (request != null) {
            ApiCall.create(request).setCallback(new ResponseCallback() {
                @Override
                public void onFailure(FHErrorResponse errorResponse) {
                    sendResult(2, 0, errorResponse.getErrorCode());
                }

                @Override
                public void onSystemError(FHErrorResponse errorResponse) {
                    sendResult(3, 0, errorResponse.getErrorCode());
                }

                @Override
                public void onSuccess(FHSuccessResponse successResponse) {
                    JSONObject jsonObject = successResponse.getJsonData();
                    if (null == jsonObject) {
                        sendResult(4, 1, null);
                    } else {
                        boolean result = jsonObject.getBoolean("result");
                        if (result) {
                            sendResult(5, 0, result);
                        } else {
                            sendResult(4, 0, null);
                        }
                    }
                }
            }).execute();
        }
        // Moving to REQUEST means any further intent matches no branch in handleIntent, so the
        // same bizNo is not queried twice.
        this.runType = VerifyRunType.REQUEST;
        return VerifyResultType.REQUEST_SUCCESS;
    }

    /**
     * Builds a POST over HTTPS whose parameters go in as query parameters; no host is set here.
     */
    private FHRequest buildRequest(String path, HashMap<String, String> queryParams) {
        FHRequest request = new FHRequest();
        request.setSchema("https://");
        request.setRequestType("POST");
        request.setPath(path);
        request.setQueryParams(queryParams);
        request.setRequestType("POST");
        return request;
    }

    /**
     * Created only once so all flows share one handler. Messages run on the main thread, where
     * runType and the activity itself are changed.
     */
    private void initHandler() {
        if (resultHandler == null) {
            resultHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:// 请求initialize成功
                            BlankActivity.this.startCertify((String) msg.obj);
                            break;
                        case 1:// 请求certify成功
                            BlankActivity.this.startAlipayVerify((String) msg.obj);
                            break;
                        case 2:// 请求时，网络失败
                            BlankActivity.this.finishWithResult(VerifyResultType.NETWORK_ERROR, (String) msg.obj);
                            // finish is also called directly because finishWithResult returns
                            // early, without finishing, when AlipayUtil.canNotifyResult is false.
                            BlankActivity.this.finish();
                            break;
                        case 3: // 请求时，系统异常导致的错误
                            BlankActivity.this.finishWithResult(VerifyResultType.SYSTEM_ERROR, (String) msg.obj);
                            BlankActivity.this.finish();
                            break;
                        case 4:// 认证失败
                            // arg1 tells apart a response with no body (1), a response with no
                            // result carrying the server msg (2), and a failed query (0).
                            if (1 == msg.arg1) {
                                BlankActivity.this.finishWithResult(VerifyResultType.RESPONSE_NO_DATA, "认证失败");
                            } else if (2 == msg.arg1) {
                                BlankActivity.this.finishWithResult(VerifyResultType.SYSTEM_ERROR, (String) msg.obj);
                            } else {
                                BlankActivity.this.finishWithResult(VerifyResultType.VERIFY_FAIL, (String) msg.obj);
                            }
                            BlankActivity.this.finish();
                            break;
                        case 5:// 认证成功
                            if ((boolean) msg.obj) {
                                VerifyManager.getInstance().onPersonVerifySuccess(BlankActivity.this.userName, BlankActivity.this.certId);
                            } else {
                                BlankActivity.this.finishWithResult(VerifyResultType.VERIFY_FAIL, (String) msg.obj);
                            }
                            // Reset to IDLE so any later intent to this instance starts a new
                            // check rather than a query.
                            BlankActivity.this.runType = VerifyRunType.IDLE;
                            BlankActivity.this.finish();
                            break;
                        case 6:// 电子证件认证成功
                            // The e-card outcomes go straight to VerifyManager and skip
                            // finishWithResult, so they finish even when canNotifyResult is false.
                            VerifyManager.getInstance().onEcardVerifySuccess((String) msg.obj);
                            BlankActivity.this.finish();
                            break;
                        case 7:// 电子证件认证失败
                            VerifyManager.getInstance().onEcardVerifyFail(msg.arg1, (String) msg.obj);
                            BlankActivity.this.finish();
                            break;
                    }
                }
            };
        }
    }

    /**
     * 发送信息到initHandler中
     */
    private void sendResult(int arg1, int arg2, Object object) {
        // what carries the step code and arg1 the sub-code. For example, sendResult(4, 2, msg)
        // reaches case 4 and reports SYSTEM_ERROR with msg.
        Message message = new Message();
        message.what = arg1;
        message.arg1 = arg2;
        message.obj = object;
        // resultHandler must be non-null here; initHandler in onCreate sets it before any flow
        // starts.
        resultHandler.sendMessage(message);
    }

    private VerifyResultType checkAlipayInstalled() {
        if (!AlipayUtil.isAlipayInstalled()) {
            return VerifyResultType.NOT_INSTALL_ALIPAY;
        }
        return VerifyResultType.HAS_INSTALL_ALIPAY;
    }

    /**
     * Reports a failure to VerifyManager with an ordinal code and fixed text, resets runType to
     * IDLE and finishes. When canNotifyResult is false it does none of this.
     */
    private void finishWithResult(VerifyResultType type, String desc) {
        boolean op = AlipayUtil.canNotifyResult();
        if (!op) {
            return;
        }
        String s;
        int t = -1;
        // Types without a case, such as ALIPAY_VERIFY_DOING or VERIFY_FAIL, fall to the default
        // and are reported as VERIFY FAIL with that type's ordinal.
        switch (type) {
            case PARAMS_INVALID:
                s = "params invalid";
                t = VerifyResultType.PARAMS_INVALID.ordinal();
                break;
            case MEMORY_INVALID:
                s = "memory invalid";
                t = VerifyResultType.MEMORY_INVALID.ordinal();
                break;
            case NOT_INSTALL_ALIPAY:
                s = "not install alipay";
                t = VerifyResultType.NOT_INSTALL_ALIPAY.ordinal();
                break;
            case NETWORK_ERROR:
                s = "NETWORK ERROR";
                t = VerifyResultType.NETWORK_ERROR.ordinal();
                break;
            case SYSTEM_ERROR:
                s = "SYSTEM ERROR";
                t = VerifyResultType.SYSTEM_ERROR.ordinal();
                break;
            case RESPONSE_NO_DATA:
                s = "RESPONSE NO DATA";
                t = VerifyResultType.RESPONSE_NO_DATA.ordinal();
                break;
            default:
                s = "VERIFY FAIL";
                t = VerifyResultType.VERIFY_FAIL.ordinal();
                break;
        }

        if (t != -1) {
            this.runType = VerifyRunType.IDLE;
            VerifyManager.getInstance().onVerifyFail(t, s);
            this.finish();
        }
    }
}
