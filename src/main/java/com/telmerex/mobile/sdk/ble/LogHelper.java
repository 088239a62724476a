package com.telmerex.mobile.sdk.ble;

import android.os.Handler;
import android.widget.TextView;

/**
 * A process-wide singleton; the Handler is created with the looper of whichever thread first calls
 * getInstance().
 */
public final class LogHelper {

    /**
     * Static instance of this singleton class
     */
    private static LogHelper instance;


    /**
     * Flag to enable/disable log messages
     */
    private boolean enabled = true;

    /**
     * Standard log message tag
     */
    private String tag = "ACME-BLE-Lib";

    /**
     * TextView to use to display log messages
     */
    private TextView textView = null;

    /**
     * Handler of the creating thread
     */
    private Handler handler = null;

    /**
     * String buffer to store string to display on UI thread
     */
    private StringBuilder buffer = new StringBuilder();

    /**
     * Constructor method (protected to avoid direct constructor call)
     */
    protected LogHelper() {

        this.enabled = true;
        this.textView = null;
        // new Handler() needs a Looper on the calling thread, so the first getInstance() must
        // happen on a looper thread such as the main thread.
        this.handler = new Handler();
    }

    /**
     * Method to return single instance of "instance" variable (singleton)
     *
     * @return reference to instance of this class
     */
    public static synchronized LogHelper getInstance() {
        if(instance == null) {
            instance = new LogHelper();
        }
        return instance;
    }

}
