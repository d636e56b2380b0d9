// Stand-in for the Tencent IM SDK's multi-user send callback (the IM SDK is not served).
package com.tencent.imsdk.ext.message;

public interface TIMSendMsgToMultiUserCallback {
    void onError(int code, String desc, TIMBatchOprDetailInfo detailInfo);

    void onSuccess();
}
