// Stand-in for AMap search's GeocodeQuery (the AMap search SDK is not served).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }
}
