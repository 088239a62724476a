// Stand-in for the UT analytics SDK's TBS facade: no analytics server can be had here, so each
// control click is written to the Android log.
package com.taobao.statistic;

import android.util.Log;

import java.util.Arrays;

public class TBS {

    public static class Control {

        public static void clicked(CT type, String name, String... params) {
            Log.i("TBS", type + " " + name + " " + Arrays.toString(params));
        }
    }
}
