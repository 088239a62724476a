// Stand-in for the cloud push SDK's security box provider, which the AMS base loads by this name:
// its security box keeps the app's keys and ids in memory and signs request params with
// HMAC-SHA1 (hex) over the params sorted by name, keyed by the named temporary seed key or, without
// one, the app secret.
package com.alibaba.sdk.android.push.securitybox.alipush;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.ams.common.AmsPlatform;
import com.alibaba.sdk.android.ams.common.global.AmsGlobalHolder;
import com.alibaba.sdk.android.ams.common.securitybox.ISecurityBoxServiceFactory;
import com.alibaba.sdk.android.ams.common.securitybox.SecurityBoxService;
import com.alibaba.sdk.android.ams.common.spi.FactoryProvider;
import com.alibaba.sdk.android.ams.common.util.HexUtil;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AliPushSecurityBoxServiceFactoryProvider implements FactoryProvider<ISecurityBoxServiceFactory> {

    private static final SecurityBox BOX = new SecurityBox();

    @Override
    public Class<ISecurityBoxServiceFactory> getBaseInterface() {
        return ISecurityBoxServiceFactory.class;
    }

    @Override
    public ISecurityBoxServiceFactory getFactoryInstance() {
        return () -> BOX;
    }

    static class SecurityBox implements SecurityBoxService {

        private final Map<String, String> keys = new ConcurrentHashMap<>();

        @Override
        public void storeMpsDeviceId(String mpsDeviceId) {
            writeKey(MPS_DEVICE_ID_STORE_KEY, mpsDeviceId);
        }

        @Override
        public void storeUtDId(String utdid) {
            writeKey(MPS_UTDID_STORE_KEY, utdid);
        }

        @Override
        public void setAppKey(String appKey) {
            writeKey("appKey", appKey);
        }

        @Override
        public void setAppSecret(String appSecret) {
            writeKey("appSecret", appSecret);
        }

        @Override
        public String getAppKey() {
            return readKey("appKey");
        }

        @Override
        public String getAppSecret() {
            return readKey("appSecret");
        }

        @Override
        public String generateTempSeedKey(String seedKeyName) {
            String seedKey = HexUtil.bytesToHexString(HexUtil.generateSeedKey());
            writeKey(seedKeyName, seedKey);
            return seedKey;
        }

        @Override
        public String generateSign(Map<String, String> params, String tmpSeedKeyName) {
            String key = readKey(tmpSeedKeyName) != null ? readKey(tmpSeedKeyName) : getAppSecret();
            if (key == null) {
                throw new IllegalStateException("no key to sign with");
            }
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
                text.append(param.getKey()).append('=').append(param.getValue()).append('&');
            }
            try {
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
                return HexUtil.bytesToHexString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getMpsDeviceId() {
            return readKey(MPS_DEVICE_ID_STORE_KEY);
        }

        @Override
        public String getUtDId() {
            return readKey(MPS_UTDID_STORE_KEY);
        }

        @Override
        public String getAppVersionName() {
            Context context = AmsGlobalHolder.getAndroidAppContext();
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public AmsPlatform getPlatform() {
            return AmsGlobalHolder.getPlatform();
        }

        @Override
        public void writeKey(String name, String value) {
            if (value == null) {
                keys.remove(name);
            } else {
                keys.put(name, value);
            }
        }

        @Override
        public String readKey(String name) {
            return keys.get(name);
        }

        @Override
        public void sendSdkInfo() {
            Log.i("AMS", "sdk info: app " + getAppKey() + ", version " + getAppVersionName());
        }
    }
}
