/*
 * Stand-in for AMap search's RegeocodeAddress; c() is getFormatAddress() under its shrunk name.
 */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    public RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String c() {
        return formatAddress;
    }
}
