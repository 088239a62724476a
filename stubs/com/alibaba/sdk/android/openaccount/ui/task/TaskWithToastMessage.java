// Stand-in for the account SDK's screen task: asyncExecute runs on a worker thread, then on the
// main thread a SUCCESS result goes to doSuccessAfterToast, any other (or none) to
// doFailAfterToast, and an exception to doWhenException.
package com.alibaba.sdk.android.openaccount.ui.task;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.openaccount.model.Result;
import com.alibaba.sdk.android.openaccount.rpc.RpcServerBizConstants;
import com.alibaba.sdk.android.openaccount.ui.util.ToastUtils;

import org.json.JSONObject;

public abstract class TaskWithToastMessage<T> {

    protected final Activity activity;
    protected final UITaskExecutor executorService = new UITaskExecutor();

    public TaskWithToastMessage(Activity activity) {
        this.activity = activity;
    }

    protected abstract Result<T> asyncExecute(Void... params);

    protected abstract T parseData(JSONObject data);

    protected abstract void doSuccessAfterToast(Result<T> result);

    protected abstract void doFailAfterToast(Result<T> result);

    protected void doWhenException(Throwable exception) {
        ToastUtils.toastSystemError(activity);
    }

    protected Result<T> parseJsonResult(JSONObject json) {
        if (json == null) {
            return null;
        }
        Result<T> result = new Result<>();
        result.code = json.optInt("code");
        result.message = json.optString("message", null);
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            result.data = parseData(data);
        }
        return result;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Result<T> result = asyncExecute();
                    executorService.postUITask(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null && result.code == RpcServerBizConstants.SUCCESS) {
                                doSuccessAfterToast(result);
                            } else {
                                doFailAfterToast(result);
                            }
                        }
                    });
                } catch (final RuntimeException e) {
                    executorService.postUITask(new Runnable() {
                        @Override
                        public void run() {
                            doWhenException(e);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Runs tasks on the main thread.
     */
    public static class UITaskExecutor {

        private final Handler handler = new Handler(Looper.getMainLooper());

        public void postUITask(Runnable task) {
            handler.post(task);
        }
    }
}
