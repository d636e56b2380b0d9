// Stand-in for the Tencent IM SDK's TIMValueCallBack (the IM SDK is not served).
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
