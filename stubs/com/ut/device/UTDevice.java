// Stand-in for the UT device-id SDK: a random id made on first use and kept in the app's
// preferences, so it is stable for the install.
package com.ut.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UTDevice {

    public static synchronized String getUtdid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("ut_device", Context.MODE_PRIVATE);
        String utdid = preferences.getString("utdid", null);
        if (utdid == null) {
            utdid = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("utdid", utdid).commit();
        }
        return utdid;
    }
}
