// Stand-in for AMap location's options (the AMap SDK is not served): the device stand-in gives
// one fixed fix whatever the options say, so the setters change nothing.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn
    }

    public enum AMapLocationProtocol {
        HTTPS
    }

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean b) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean b) {
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean b) {
        return this;
    }
}
