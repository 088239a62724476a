/*
 * Receives the result of the security library's UMID initialisation and ignores both the token and
 * the code.
 */
package com.alibaba.android.fh.appconfig;

import com.alibaba.wireless.security.open.umid.IUMIDInitListenerEx;

final class SecurityKeyManager$1
  implements IUMIDInitListenerEx
{
  @Override
  public void onUMIDInitFinishedEx(String token, int code)
  {
  }
}
