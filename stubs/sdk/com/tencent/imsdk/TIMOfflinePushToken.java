// Stand-in for the Tencent IM SDK's offline push token (the IM SDK is not served): there is no
// push channel to register it with.
package com.tencent.imsdk;

public class TIMOfflinePushToken {

    public TIMOfflinePushToken(long businessId, String token) {
    }
}
