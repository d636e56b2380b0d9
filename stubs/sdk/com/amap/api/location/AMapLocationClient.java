// Stand-in for AMap location's client (the AMap SDK is not served): the device. startLocation()
// reports one fix, read from the setting "app.location" (system property) as
// "city|adcode|latitude|longitude|address"; without it, a fixed spot in Shenzhen.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String DEFAULT_LOCATION = "深圳市|440300|22.543099|114.057868|广东省深圳市福田区福中三路";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        final AMapLocation fix = readFix();
        // the fix arrives later on the main thread, as from the device
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    private static AMapLocation readFix() {
        String[] parts = System.getProperty("app.location", DEFAULT_LOCATION).split("\\|", -1);
        AMapLocation fix = new AMapLocation("lbs");
        fix.setCity(parts[0]);
        fix.setAdCode(parts.length > 1 ? parts[1] : "");
        fix.setLatitude(parts.length > 2 ? Double.parseDouble(parts[2]) : 0);
        fix.setLongitude(parts.length > 3 ? Double.parseDouble(parts[3]) : 0);
        fix.setAddress(parts.length > 4 ? parts[4] : "");
        fix.setTime(System.currentTimeMillis());
        fix.setErrorCode(0);
        return fix;
    }
}
