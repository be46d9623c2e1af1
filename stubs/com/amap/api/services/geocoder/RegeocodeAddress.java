/*
 * Stand-in for AMap search's RegeocodeAddress.
 */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    /**
     * Only the formatted address is kept.
     */
    private final String formatAddress;

    public RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
