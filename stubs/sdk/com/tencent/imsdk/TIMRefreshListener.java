// Stand-in for the Tencent IM SDK's refresh listener (the IM SDK is not served): told after a
// login, a logout, a message delivered or a conversation read, so the kit's views list again.
package com.tencent.imsdk;

public interface TIMRefreshListener {
    void onRefresh();
}
