/*
 * Operation codes a sync reply can carry; SyncManager matches the reply string against constant
 * names exactly, case included.
 */
package com.telmerex.mobile.sdk.sync;

public enum SyncOperation
{
        SYNCHRONIZE_META("SYNCHRONIZE_META"),
        MORE_AVAILABLE("MORE_AVAILABLE"),
        DONE("DONE"),
        NOP("NOP");
        private String operationName;

        private SyncOperation(String operationName)
        {
                this.operationName = operationName;
        }
}
