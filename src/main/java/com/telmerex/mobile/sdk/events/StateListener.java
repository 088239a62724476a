package com.telmerex.mobile.sdk.events;

/**
 * Told when a reader interface slot returns to its ready state.
 */
public interface StateListener {

    /**
     * Called when a slot returns to ready. SessionStore clears the slot's selection and challenge
     * there.
     */
    void onReady();
}
