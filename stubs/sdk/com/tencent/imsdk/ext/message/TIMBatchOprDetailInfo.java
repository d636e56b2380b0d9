// Stand-in for the Tencent IM SDK's batch result details (the IM SDK is not served): handed to
// the multi-user send's onError; the app reads nothing from it.
package com.tencent.imsdk.ext.message;

public class TIMBatchOprDetailInfo {

    TIMBatchOprDetailInfo() {
    }
}
