/*
 * Stand-in for AMap search's RegeocodeResult under the shrunk name the app uses (z1.d_2); a() is
 * getRegeocodeAddress().
 */
package z1;

import com.amap.api.services.geocoder.RegeocodeAddress;

public class d_2 {
    private final c_2 query;
    private final RegeocodeAddress address;

    public d_2(c_2 query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public c_2 getRegeocodeQuery() {
        return query;
    }

    public RegeocodeAddress a() {
        return address;
    }
}
