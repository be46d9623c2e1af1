/*
 * Stand-in for AMap search's GeocodeResult.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
