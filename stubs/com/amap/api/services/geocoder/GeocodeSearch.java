/*
 * Stand-in for AMap search's GeocodeSearch. The search service can't be had: a query is answered on
 * the main thread, locally, with the point itself as the address (code 1000).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (query == null || query.getPoint() == null) {
                    listener.onRegeocodeSearched(null, 1101);
                    return;
                }
                // The query's radius and coordinate type are ignored here, while AMap's service
                // uses them to find a real street address.
                String address = String.format(Locale.US, "%.6f,%.6f",
                        query.getPoint().getLatitude(), query.getPoint().getLongitude());
                listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(address)), 1000);
            }
        });
    }
}
