// Stand-in for the Tencent IM SDK's conversation types (the IM SDK is not served): the app only
// has one-to-one chats.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
