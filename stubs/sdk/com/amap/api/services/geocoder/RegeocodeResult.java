// Stand-in for AMap search's RegeocodeResult (the AMap search SDK is not served): the app asks
// for no reverse geocoding, so no result is ever made.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
