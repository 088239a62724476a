/*
 * Tests the push SDK's common helpers: the global environment and platform that can be set only
 * once, release info read from an SDK's bundled asset, request signing, and the hex and Base64
 * codecs.
 */
package com.alibaba.sdk.android.ams.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.alibaba.sdk.android.ams.common.global.AmsGlobalSetter;
import com.alibaba.sdk.android.ams.common.releaseinfo.SdkReleaseInfo;
import com.alibaba.sdk.android.ams.common.securitybox.SecurityBoxServiceFactory;
import com.alibaba.sdk.android.ams.common.util.Base64Util;
import com.alibaba.sdk.android.ams.common.util.HexUtil;
import com.alibaba.sdk.android.ams.common.util.SignUtil;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AmsCommonTest {

    @Test
    public void environmentAndPlatformAreSetOnce() {
        // Setting the same value again is accepted, and the environment compares without case, so
        // "PRE" then "pre" passes; a different value throws IllegalStateException.
        AmsGlobalSetter.setEnvironment("PRE");
        AmsGlobalSetter.setEnvironment("pre");
        AmsGlobalSetter.setPlatform(AmsPlatform.ALIYUN);
        AmsGlobalSetter.setPlatform(AmsPlatform.ALIYUN);
        try {
            AmsGlobalSetter.setEnvironment("ONLINE");
            fail("the environment is set once");
        } catch (IllegalStateException expected) {
        }
        try {
            AmsGlobalSetter.setPlatform(AmsPlatform.BAICHUAN);
            fail("the platform is set once");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void releaseInfoIsReadFromTheSdksAsset() {
        // The release info asset is read through the app context, so it is set first.
        AmsGlobalSetter.setAndroidAppContext(RuntimeEnvironment.getApplication());

        // Looked up by the SDK's class; a class with no release asset gives null, as the next
        // assertion checks.
        SdkReleaseInfo info = SdkReleaseInfo.getSdkReleaseInfo(PushServiceFactory.class);

        assertEquals("version=3.0.0-local, createTime=2024-05-01 00:00:00, repoRevision=local", info.toString());
        assertNull(SdkReleaseInfo.getSdkReleaseInfo(AmsCommonTest.class));
    }

    @Test
    public void signIsAddedOverTheOtherParams() {
        // The sign is built with the app secret held by the security box service, so the secret is
        // set before signing.
        SecurityBoxServiceFactory.getSecurityBoxService().setAppSecret("local-push-secret");
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", "d1");
        params.put("appKey", "20240001");

        // Returns a new map with the sign added: the input keeps its two entries while the result
        // has three.
        Map<String, String> signed = SignUtil.generateRequestParameters(params);

        assertFalse(params.containsKey(SignUtil.SIGN_KEY));
        assertEquals(3, signed.size());
        // The same parameters sign the same; changing deviceId from d1 to d2 changes the sign, so
        // the other parameters all feed into it.
        assertEquals(signed.get(SignUtil.SIGN_KEY), SignUtil.generateRequestParameters(params).get(SignUtil.SIGN_KEY));
        params.put("deviceId", "d2");
        assertNotEquals(signed.get(SignUtil.SIGN_KEY), SignUtil.generateRequestParameters(params).get(SignUtil.SIGN_KEY));
    }

    @Test
    public void hexAndBase64RoundTrip() {
        byte[] bytes = "Man".getBytes(StandardCharsets.UTF_8);

        // Three bytes encode to four characters with no padding, while two bytes need one '='.
        assertEquals("TWFu", Base64Util.encode(bytes));
        assertEquals("TWE=", Base64Util.encode("Ma".getBytes(StandardCharsets.UTF_8)));
        assertArrayEquals("Ma".getBytes(StandardCharsets.UTF_8), Base64Util.decode("TWE="));
        // Hex is uppercase with two digits per byte: 10 gives 0A and 77 gives 4D.
        assertEquals("0A4D", HexUtil.bytesToHexString(new byte[] {10, 77}));
        assertArrayEquals(new byte[] {10, 77}, HexUtil.hexStringToByte("0A4D"));
        // No byte of a generated seed key is negative.
        for (byte b : HexUtil.generateSeedKey()) {
            assertFalse(b < 0);
        }
    }
}
