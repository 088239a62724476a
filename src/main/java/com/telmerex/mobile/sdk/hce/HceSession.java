/*
 * Tracks one HCE session: its numeric id, its AID addressing mode and its current service state,
 * and builds a hex AID string from the id and mode. setState notes whether the state ever differed
 * from the one held, and the is* helpers compare the current state against particular constants.
 */
package com.telmerex.mobile.sdk.hce;

import com.telmerex.mobile.sdk.nfc.LibTypes;

public class HceSession {

    private long id;
    private LibTypes.AddressingMode aidMode;
    private HceServiceState state;
    private boolean stateChanged;

    public HceSession(long id, LibTypes.AddressingMode aidMode) {
        this.id = id;
        this.aidMode = aidMode;
        this.state = HceServiceState.ServiceStateInit;
        this.stateChanged = false;
    }

    /**
     * Example: id 5 in MobileAppIdMode gives A0000003570007 + 00000005 + 01 + 00000000. Only the
     * low 32 bits of id are used, so id 0x100000005 yields the same AID.
     */
    public String getAid() throws HceException2 {
        int modeByte = 0x00;
        // Any mode other than MobileAppIdMode keeps 0x00. A null aidMode throws
        // NullPointerException here, outside the try, so it is not wrapped in HceException2.
        switch(aidMode) {
            case MobileAppIdMode:
                modeByte = 0x01;
                break;
        }
        String aidSuffix = "00000000";
        try {
            //create aid: telmerex a id: A0000003570007 + (long)id +(byte)mode byte + "00000000"
            return "A0000003570007" + HceUtils.toHex(HceUtils.longToBytes(id))
                    + HceUtils.toHexByte((byte)modeByte) + aidSuffix;
        } catch (Exception e) {
            throw new HceException2(e);
        }
    }

    /**
     * stateChanged is set only when the new state differs from the current one, and this class
     * never clears it.
     */
    public void setState(HceServiceState state)
    {
        //keep track of latest state change
        if (this.state != state)
        {
            this.stateChanged = true;
        }
        this.state = state;
    }

    public HceServiceState getState()
    {
        return state;
    }

    public boolean isEnabled ()
    {
        return (state == HceServiceState.ServiceStateEnabled);
    }

    public boolean isBusy()
    {
        return (state == HceServiceState.ServiceStateDisabled_HCE_busy || state == HceServiceState.ServiceStateEnabled_HCE_busy);
    }

    public boolean isEnabledBusy()
    {
        return state == HceServiceState.ServiceStateEnabled_HCE_busy;
    }

    public boolean isDisabledBusy()
    {
        return state == HceServiceState.ServiceStateDisabled_HCE_busy;
    }

    public boolean isEnabledNotReady()
    {
        return state == HceServiceState.ServiceStateEnabled_HCE_not_ready;
    }

    public long getId() { return id;}

    public LibTypes.AddressingMode getAidMode() {return aidMode;}
}
