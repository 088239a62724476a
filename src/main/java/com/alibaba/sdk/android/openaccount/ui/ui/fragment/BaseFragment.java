/*
 * Base fragment that records its host activity and runs a background request for a password-free
 * login SMS code for the number from getMobile. The task sends that number through RpcUtils with
 * risk-control info and parses checkCodeId, checkCodeUrl and clientVerifyData from the JSON reply.
 * It passes success to onSuccess and exceptions to onFail. Subclasses override getMobile and these
 * hooks, which do nothing here.
 */
package com.alibaba.sdk.android.openaccount.ui.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.sdk.android.openaccount.model.Result;
import com.alibaba.sdk.android.openaccount.ui.model.SendSmsCodeForNoPasswordLoginResult;
import com.alibaba.sdk.android.openaccount.ui.task.TaskWithToastMessage;
import com.alibaba.sdk.android.openaccount.ui.ui.BaseAppCompatActivity;
import com.alibaba.sdk.android.openaccount.util.RpcUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {
    /**
     * Set only when the host is a BaseAppCompatActivity, so it can stay null while mActivity is
     * set.
     */
    protected BaseAppCompatActivity mAttachedActivity;
    protected Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        //root Activity不是BaseActivty的
        if(activity instanceof BaseAppCompatActivity)
            mAttachedActivity = (BaseAppCompatActivity) activity;
    }

    /**
     * Does nothing when the host is not a BaseAppCompatActivity.
     */
    protected void onBackPressed() {
        if(mAttachedActivity!= null) {
            mAttachedActivity.onBackPressed();
        }
    }

    protected String getMobile() {
        // Subclasses override this; as written the request carries an empty mobile value.
        return "";
    }

    protected class MobileSendTask extends TaskWithToastMessage<SendSmsCodeForNoPasswordLoginResult> {

        public MobileSendTask(Activity activity) {
            super(activity);
        }

        @Override
        protected Result<SendSmsCodeForNoPasswordLoginResult> asyncExecute(Void... params) {
            Map<String, Object> rpcParams = new HashMap<String, Object>();
            String mobile = BaseFragment.this.getMobile();
            rpcParams.put("mobile", mobile);
            // The result is parsed by parseJsonResult, which builds the data part through the
            // parseData override below.
            JSONObject resultJSON = RpcUtils.invokeWithRiskControlInfo("request", rpcParams, "sendsmscodefornopasswordlogin");
            return parseJsonResult(resultJSON);
        }


        @Override
        protected void doWhenException(Throwable exception) {
            BaseFragment.this.onFail(exception);
        }

        @Override
        protected SendSmsCodeForNoPasswordLoginResult parseData(JSONObject jsonObject) {
            SendSmsCodeForNoPasswordLoginResult sendSmsCodeResult = new SendSmsCodeForNoPasswordLoginResult();
            // optString returns an empty string rather than null when a key is missing.
            sendSmsCodeResult.checkCodeId = jsonObject.optString("checkCodeId");
            sendSmsCodeResult.checkCodeUrl = jsonObject.optString("checkCodeUrl");
            sendSmsCodeResult.clientVerifyData = jsonObject.optString("clientVerifyData");
            return sendSmsCodeResult;
        }

        @Override
        protected void doFailAfterToast(Result<SendSmsCodeForNoPasswordLoginResult> result) {

        }

        @Override
        protected void doSuccessAfterToast(Result<SendSmsCodeForNoPasswordLoginResult> result) {
            BaseFragment.this.onSuccess(result);
        }
    }

    protected void onSuccess(Result<SendSmsCodeForNoPasswordLoginResult> result) {
    }


    protected void onFail(Throwable exception) {

    }
}
