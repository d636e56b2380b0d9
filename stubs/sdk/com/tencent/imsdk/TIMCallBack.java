// Stand-in for the Tencent IM SDK's TIMCallBack (the IM SDK is not served).
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
