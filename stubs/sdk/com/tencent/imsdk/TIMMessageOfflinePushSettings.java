// Stand-in for the Tencent IM SDK's per-message push settings (the IM SDK is not served): there
// is no push channel, so the notify mode changes nothing.
package com.tencent.imsdk;

public class TIMMessageOfflinePushSettings {

    public enum NotifyMode {
        Normal
    }

    public static class AndroidSettings {

        public void setNotifyMode(NotifyMode notifyMode) {
        }
    }
}
