/*
 * Registers this device for the web socket through the gateway and saves the returned webSocketId
 * in the "webSocket" store. A failure or system error resends the same request. Because retryCount
 * is counted down across retries and never reset, one instance makes at most four requests.
 */
package com.alibaba.android.fh.hotel.socket;

import com.alibaba.android.fh.commons.utils.DeviceUtils2;
import com.alibaba.android.fh.gateway.ApiCall;
import com.alibaba.android.fh.gateway.FHErrorResponse;
import com.alibaba.android.fh.gateway.FHRequest;
import com.alibaba.android.fh.gateway.FHSuccessResponse;
import com.alibaba.android.fh.gateway.ResponseCallback;
import com.alibaba.android.fh.gateway.utils.FHSocketType;

/**
 * 获取webSocketId
 */
public class SocketRegister {
    private boolean connected;
    /**
     * Retries left for this instance; with 3, the first call plus three retries is the most that
     * can happen.
     */
    private int retryCount = 3;

    public void register() {
        FHRequest request = new FHRequest();
        request.setSchema("ws://");
        request.setPath("/masterapp/sockect/register");
        request.setWebSocketApiType(FHSocketType.REGISTER);
        request.setRequestType("POST");
        ApiCall.create(request).setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(FHSuccessResponse model) {
                connected = true;
                // The cast requires the gateway to return webSocketId as a string.
                String webSocketId = (String) model.getJsonData().get("webSocketId");
                DeviceUtils2.getStore("webSocket").put("webSocketId", webSocketId, true);
            }

            @Override
            public void onFailure(FHErrorResponse errorModel) {
                connected = false;
                retry();
            }

            @Override
            public void onSystemError(FHErrorResponse errorModel) {
                connected = false;
                retry();
            }

        }).execute();
    }

    private void retry(){
        // Checks connected as well as the count, so a success stops further retries.
        if (!connected && retryCount > 0){
            retryCount--;
            register();
        }
    }
}
