package com.telmerex.mobile.sdk.api.types;

public enum TelmerexNeonFileState {

    /**
     * File available for deployment.
     */
    AVAILABLE(0),

    /**
     * File being deployed.
     */
    DEPLOY_IN_PROGRESS(1),

    /**
     * File is deployed.
     */
    DEPLOYED(2),

    /**
     * File being removed.
     */
    REMOVE_IN_PROGRESS(3),

    /**
     * File was removed.
     */
    REMOVED(4),

    /**
     * File deployment requested.
     */
    REQUEST_ADD(5),

    /**
     * File removal requested.
     */
    REQUEST_REMOVE(6),

    /**
     * File deployment rejected.
     */
    REJECTED(7);

    /**
     * toString switches on mValue, so any new state needs a matching case there as well.
     */
    private int mValue;

    TelmerexNeonFileState(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        // Gives lowercase readable names; a value with no case falls to "unknown file status".
        switch (mValue) {
            case 0: return "available";
            case 1: return "deploy in progress";
            case 2: return "deployed";
            case 3: return "remove in progress";
            case 4: return "removed";
            case 5: return "request add";
            case 6: return "request remove";
            case 7: return "rejected";
            default: return "unknown file status";
        }
    }

}
