// Stand-in for AMap search's geocoder (the AMap search SDK is not served): its server. It holds
// no address data; an address resolves to the one spot this world knows, the position of the
// location setting "app.location" ("city|adcode|latitude|longitude|address", default Shenzhen).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    private static final String DEFAULT_LOCATION = "深圳市|440300|22.543099|114.057868|广东省深圳市福田区福中三路";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        List<GeocodeAddress> addresses = new ArrayList<>();
        if (query.locationName != null && !query.locationName.isEmpty()) {
            String[] parts = System.getProperty("app.location", DEFAULT_LOCATION).split("\\|", -1);
            if (parts.length > 3) {
                addresses.add(new GeocodeAddress(new LatLonPoint(Double.parseDouble(parts[2]), Double.parseDouble(parts[3]))));
            }
        }
        final GeocodeResult result = new GeocodeResult(addresses);
        // 1000 = 查询成功
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(result, 1000);
            }
        });
    }
}
