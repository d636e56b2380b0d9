// Stand-in for AMap's Marker (the AMap 3D map SDK is not served): a marker put on the map.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }
}
