/*
 * Decides whether the running device is on a fixed allow list for immersion and reads the status
 * bar height. The only shared state is a static set of "manufacturer/model" strings, filled once
 * when the class loads. isSupportImmersion builds the same kind of string for the current device
 * and looks it up in that set.
 */
package com.alipay.android.phone.scansdkdemo.util;

import android.content.Context;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

/**
 * 处理沉浸式相关工具
 */
public class ImmersionUtils {

    public static final String TAG = "ImmersionUtils";

    private static Set<String> supportedDevices = new HashSet<>();

    public static final String KEY_SUPPORT_IMMERSION = "scan_support_immersion";

    static {

        // 以 "厂商/型号" 形式登记支持沉浸式的设备
        supportedDevices.add("HUAWEI/CLT-TL01");
        supportedDevices.add("HUAWEI/COL-AL10");
        supportedDevices.add("Xiaomi/MI 8 SE");
        supportedDevices.add("Xiaomi/MIX 2S");
        supportedDevices.add("vivo/vivo NEX A");
        supportedDevices.add("vivo/vivo Y83");
        supportedDevices.add("HUAWEI/KNT-UL10");

    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context){
        int result = 0;
        // Looks up the framework's status_bar_height dimension. An id of 0 means it was not found,
        // so the method returns 0 instead of throwing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 判断当前设备是否支持沉浸式
     */
    public static boolean isSupportImmersion(){
        boolean isSupport = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            isSupport =  false;
        }else{//在5.0以上的手机才正式判断是否支持
            // The match is exact and case-sensitive. For example, a device reporting Xiaomi and
            // MIX 2S gives "Xiaomi/MIX 2S", which is in the set.
            String model = Build.MANUFACTURER + "/" + Build.MODEL;
            isSupport = supportedDevices.contains(model);

        }

        return isSupport;
    }
}
