// Stand-in for the security guard SDK's UMID init listener interface.
package com.alibaba.wireless.security.open.umid;

public interface IUMIDInitListenerEx {
    void onUMIDInitFinishedEx(String token, int code);
}
