/*
 * Bound service that broadcasts a beacon advertisement built from a UUID, major and minor. onBind
 * reads these from the intent and restarts advertising, and PeripheralBinder lets the bound client
 * restart it with new values; unbinding and destruction stop it. The advertiser and the single
 * callback are kept in fields, because stopping must pass the same callback that started
 * advertising. Start results go to analytics and the AliHaInitializer error log, and a failure is
 * also posted to JavaScript as an event.
 */
package com.alibaba.android.fh.ble.peripheral;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;

import com.alibaba.android.fh.aliha.AliHaInitializer;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.network.AnalyticsHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 外设广播启动服务
 *
 */
public class FHPeripheralServiceNew extends Service {
    // UUID的字符串
    public static final String PARAM_UUID = "uuid";
    // Major
    public static final String PARAM_MAJOR = "major";
    // Minor
    public static final String PARAM_MINOR = "minor";

    private BluetoothLeAdvertiser advertiser;
    /**
     * The same instance must reach both startAdvertising and stopAdvertising, or the stop call
     * would not match the running advertisement.
     */
    AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            AnalyticsHelper.sendCustomHit("AdvertisingSuccess", "LocationPeripheral", null);
            AliHaInitializer.error("LocationPeripheral", "外设模式开启成功" + (settingsInEffect == null ? "" : settingsInEffect.toString()));
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            Map<String, String> param = new HashMap<String, String>();
            param.put("errorCode", String.valueOf(errorCode));
            AnalyticsHelper.sendCustomHit("AdvertisingFail", "LocationPeripheral", param);
            AliHaInitializer.error("LocationPeripheral", "外设模式开启失败errorCode" + errorCode);
            // 通知JS外设模式开启失败
            WVStandardEventCenter.postNotificationToJS("_fh_peripheral_fail", null);
        }
    };

    private PeripheralBinder binder;

    public class PeripheralBinder extends Binder {
        /**
         * 更新外设广播参数
         *
         * @param uuid
         * @param major
         * @param minor
         */
        public void updateUUid(String uuid, int major, int minor) {
            // Stops before starting so the advertisement is rebuilt with the new values under the
            // same callback.
            stopAdvertising();
            startAdvertising(uuid, major, minor);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        String uuid = intent.getStringExtra(PARAM_UUID);
        // Missing major or minor extras default to 0; a missing uuid reaches UUID.fromString,
        // which throws.
        int major = intent.getIntExtra(PARAM_MAJOR, 0);
        int minor = intent.getIntExtra(PARAM_MINOR, 0);
        restartAdvertising(uuid, major, minor);

        // Reuses the binder made in onCreate, so every client gets the same instance.
        if (binder == null) {
            binder = new PeripheralBinder();
        }
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (binder == null) {
            binder = new PeripheralBinder();
        }
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        stopAdvertising();
        stopSelf();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stops advertising once all clients have unbound, and returns the superclass result to
        // the system.
        stopAdvertising();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAdvertising();
    }

    /**
     * 停止之后再重启
     *
     * @param uuid
     * @param major
     * @param minor
     */
    public void restartAdvertising(String uuid, int major, int minor) {
        stopAdvertising();
        startAdvertising(uuid, major, minor);
    }

    private void startAdvertising(String uuid, int major, int minor) {
        // The advertiser is fetched once and cached. It is null when the adapter cannot advertise,
        // for example when Bluetooth is off, and then only an error is logged.
        if (advertiser == null) {
            advertiser = getBluetoothAdapter(getApplicationContext())
                .getBluetoothLeAdvertiser();
        }

        if (advertiser != null) {
            LogUtil.d("uuid:" + uuid + ",major:" + major + ",minor:" + minor);
            // The power byte is fixed at -59 for every advertisement; a malformed uuid string
            // makes UUID.fromString throw IllegalArgumentException.
            advertiser.startAdvertising(buildSettings(), createAdvertiseData(UUID.fromString(uuid), major, minor, (byte)-59),
                advertiseCallback);
        } else {
            LogUtil.error("Advertiser is null");
        }
    }

    public void stopAdvertising() {
        if (advertiser != null && advertiseCallback != null) {
            // Stop is issued only while the adapter is on; otherwise the call is skipped.
            if (getBluetoothAdapter(getApplicationContext()).getState() == BluetoothAdapter.STATE_ON) {
                LogUtil.d("stopAdvertise");
                advertiser.stopAdvertising(advertiseCallback);
            }
        }
    }

    private AdvertiseSettings buildSettings() {
        // Low latency mode advertises most often and high transmit power reaches furthest; a
        // timeout of 0 means no time limit, so advertising lasts until stopped.
        AdvertiseSettings.Builder builder = new AdvertiseSettings.Builder().setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTimeout(0).setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        return builder.build();

    }

    private AdvertiseData createAdvertiseData(UUID proximitiUuid, int major, int minor, byte txPower) {

        if (proximitiUuid == null) {
            throw new IllegalArgumentException("proximitiUuid null");
        }
        return buildBeaconAdvertiseData(proximitiUuid, major, minor, txPower);
    }

    // 广播格式
    private AdvertiseData buildBeaconAdvertiseData(UUID proximityUUID, int major, int minor, byte power) {
        // Holds 23 bytes: 2 prefix bytes, 16 for the UUID as two longs, 2 each for major and
        // minor, and 1 for power (2+16+2+2+1).
        byte[] manufacturerData = new byte[23];
        final ByteBuffer buffer = ByteBuffer.wrap(manufacturerData);
        buffer.order(ByteOrder.BIG_ENDIAN);
        // iBeacon专有标记
        buffer.put((byte)0x02);
        buffer.put((byte)0x15);
        buffer.putLong(proximityUUID.getMostSignificantBits());
        buffer.putLong(proximityUUID.getLeastSignificantBits());
        // Major and minor are cut to 16 bits and written big-endian: major 1 becomes 00 01, and
        // 70000 keeps only its low 16 bits, 4464.
        buffer.putShort((short)major);
        buffer.putShort((short)minor);
        buffer.put(power);
        //76  为苹果公司制造商编号
        AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder().addManufacturerData(76, manufacturerData);

        return dataBuilder.build();
    }

    private BluetoothAdapter getBluetoothAdapter(Context context) {
        // Looked up on each call, not cached; used both to fetch the advertiser and to check the
        // adapter state.
        final BluetoothManager bluetoothManager = (BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE);
        return bluetoothManager.getAdapter();
    }
}
