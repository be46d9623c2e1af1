/*
 * Stand-in for AMap search's RegeocodeQuery under the shrunk name the app uses (z1.c_2).
 */
package z1;

import com.amap.api.services.core.LatLonPoint;

public class c_2 {
    private final LatLonPoint point;
    private final float radius;
    private final String latLonType;

    public c_2(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }

    public String getLatLonType() {
        return latLonType;
    }
}
