/*
 * Starts the peripheral-mode advertising service FHPeripheralServiceNew with a uuid, major and
 * minor tied to a user id. start looks for a PeripheralUuid kept for that user under
 * "uuidsPeripheralModule"; if it is complete the service is bound, otherwise one is requested from
 * the server and UuidFetchTask parses the reply, stores it for the user and then binds. A running,
 * already connected service is updated through the held binder instead of being bound again, and
 * stop releases the binding.
 */
package com.alibaba.android.fh.ble;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.android.fh.aliha.AliHaInitializer;
import com.alibaba.android.fh.ble.peripheral.FHPeripheralServiceNew;
import com.alibaba.android.fh.ble.pojo.PeripheralUuid;
import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.gateway.ApiCall;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.gateway.FHErrorResponse;
import com.alibaba.android.fh.gateway.FHRequest;
import com.alibaba.android.fh.gateway.FHSuccessResponse;
import com.alibaba.android.fh.gateway.ResponseCallback;
import com.alibaba.android.fh.network.AnalyticsHelper;
import com.taobao.alivfssdk.cache.d;
import com.taobao.alivfssdk.cache.h;
import com.ut.device.UTDevice;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PeripheralServiceConnector {


    /* custom FHPeripheralService*/
    private static FHPeripheralServiceNew.PeripheralBinder peripheralBinder;
    private static final String peripheralServiceName = FHPeripheralServiceNew.class.getCanonicalName();


    //绑定服务和解绑定
    static ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            peripheralBinder = (FHPeripheralServiceNew.PeripheralBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    /**
     * 开启前置流程
     */
    public static void start(Context context, String userId) {
        // With no user id the device's UTDID is used, so the same key serves both the lookup here
        // and the later store.
        if (TextUtils.isEmpty(userId)) {
            userId = UTDevice.getUtdid(AppContext.getContext());
        }
        PeripheralUuid peripheralUuid = d.a().a("uuidsPeripheralModule").b().a(userId,
                PeripheralUuid.class);
        // A record missing any of uuid, major or minor triggers a fresh server request instead of
        // binding.
        if (isUuidMissing(peripheralUuid)) {
            fetchUuid(userId);
        } else {
            bindPeripheralService(context, peripheralUuid, userId);
        }
    }


    /**
     * 绑定外接设备模式的广播服务
     */
    private static void bindPeripheralService(Context context, PeripheralUuid mUuid, String userId) {
        // major and minor are kept as strings and must parse as integers; e.g. "10" gives 10,
        // while "" or "a1" makes the method return with nothing bound and nothing logged.
        int minor;
        int major;
        try {
            minor = Integer.parseInt(mUuid.minor);
            major = Integer.parseInt(mUuid.major);
        } catch (Exception e) {
            return;
        }
        // Updating through the binder applies only when the service is running and a binder from
        // an earlier connection is held.
        if (BluetoothHelper.isServiceRunning(peripheralServiceName) && peripheralBinder != null) {
            peripheralBinder.updateUUid(mUuid.uuid, major, minor);
        } else {
            Intent intentService = new Intent();
            intentService.setClass(context, FHPeripheralServiceNew.class);
            intentService.putExtra("major", major);
            intentService.putExtra("minor", minor);
            intentService.putExtra("uuid", mUuid.uuid);
            AppContext.getContext().bindService(intentService, connection,
                    Context.BIND_AUTO_CREATE);  // 绑定FHPeripheralService服务
        }
        AliHaInitializer.error("LocationPeripheral", "外设模式:" + mUuid.uuid + "-" + mUuid.major + "-" + mUuid.minor
                + ",userId:" + userId);
    }

    private static boolean isUuidMissing(PeripheralUuid mUuid) {
        return mUuid == null || TextUtils.isEmpty(mUuid.major) ||
                TextUtils.isEmpty(mUuid.uuid) || TextUtils.isEmpty(mUuid.minor);
    }


    private static void fetchUuid(String userId) {
        FHRequest request = new FHRequest();
        String currentEnv = FHClient.envProvider.getEnv(AppContext.getContext());
        // Environments whose name contains "C4" use /account/initBeaconInfo without a session;
        // every other environment uses the _staff path and asks for a session.
        if (currentEnv.contains("C4")) {
            request.setPath("/account/initBeaconInfo");
        } else {
            request.setNeedSession(true);
            request.setPath("/account/initBeaconInfo_staff");
        }
        request.setRequestType("GET");
        // Failure and system error are both only logged as InitBeaconInfoFail; nothing is retried
        // or bound.
        ApiCall call = ApiCall.create(request).setCallback(new ResponseCallback() {
            @Override
            public void onFailure(FHErrorResponse resp) {
                // 初始化uuid 失败
                AnalyticsHelper.sendCustomHit("InitBeaconInfoFail", "LocationPeripheral", null);
            }

            @Override
            public void onSystemError(FHErrorResponse resp) {
                // 初始化uuid 失败
                AnalyticsHelper.sendCustomHit("InitBeaconInfoFail", "LocationPeripheral", null);
            }

            @Override
            public void onSuccess(FHSuccessResponse resp) {
                // Parsing, storing and binding run in UuidFetchTask on the shared thread pool
                // rather than inside this callback.
                new UuidFetchTask(resp, userId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        call.execute();
    }

    static class UuidFetchTask extends AsyncTask<Void, Integer, PeripheralUuid> {

        private String userId;

        private FHSuccessResponse callback;

        UuidFetchTask(FHSuccessResponse callback, String userId) {
            this.callback = callback;
            this.userId = userId;
        }

        @Override
        protected PeripheralUuid doInBackground(Void... unused) {
            // An absent response or empty data yields null, so nothing is stored or bound.
            if (callback == null || TextUtils.isEmpty(callback.getData())) {
                // 数据为空无需解析
                return null;
            }
            PeripheralUuid mUuid = null;
            // Any exception from parsing, storing or binding is swallowed, and whatever mUuid was
            // parsed is still returned.
            try {
                mUuid = callback.parseData(PeripheralUuid.class);
                // A reply whose uuid is empty or not a valid UUID is returned without being stored
                // or bound, so a later start with no stored record requests it again.
                if (mUuid == null || isNotValidUuid(mUuid.uuid)) {
                    return mUuid;
                }
                Map<String, String> arg = new HashMap<String, String>();
                arg.put("uuid", mUuid.uuid + "-" + mUuid.major + "-" + mUuid.minor);
                AnalyticsHelper.sendCustomHit("InitBeaconInfoSuccess", "LocationPeripheral", arg);
                // The store uses the response class's class loader and the same userId key that
                // start reads; its completion callback ignores the outcome.
                d.a().a("uuidsPeripheralModule")
                        .a(callback.getClass().getClassLoader()).b()
                        .a(userId, mUuid, new h.b() {
                            @Override
                            public void onObjectSetCallback(String s, boolean b) {
                            }
                        });
                // Binding comes only after a valid uuid has been logged and its store started.
                bindPeripheralService(AppContext.getContext(), mUuid, userId);  // 绑定外设模式
            } catch (Exception e) {
                // 忽略异常
            }
            return mUuid;
        }
    }

    /**
     * Returns true for empty text or text UUID.fromString rejects, e.g. "abc"; a form like
     * 123e4567-e89b-12d3-a456-426614174000 gives false.
     */
    private static boolean isNotValidUuid(String uuid) {
        boolean isNotValid = true;
        if (!TextUtils.isEmpty(uuid)) {
            try {
                UUID.fromString(uuid);
                isNotValid = false;
            } catch (Exception e) {
                // ignore exception
            }
        }
        return isNotValid;
    }


    public static void stop() {
        try {
            // Unbinding when not bound throws; the exception is ignored, so stop may be called
            // more than once.
            AppContext.getContext().unbindService(connection);
        } catch (Exception e) {
            // 忽略解绑异常
        }
    }
}
