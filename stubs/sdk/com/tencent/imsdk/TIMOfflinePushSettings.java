// Stand-in for the Tencent IM SDK's offline push settings (the IM SDK is not served): there is
// no push channel, so the setting changes nothing.
package com.tencent.imsdk;

public class TIMOfflinePushSettings {

    public void setEnabled(boolean enabled) {
    }
}
