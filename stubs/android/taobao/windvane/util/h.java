// Stand-in for WindVane's phone identity helper (android.taobao.windvane.util.h): a the device id,
// b the subscriber id ("" when the phone does not give it).
package android.taobao.windvane.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class h {

    public static String a(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static String b(Context context) {
        try {
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            return id != null ? id : "";
        } catch (SecurityException e) {
            return "";
        }
    }
}
