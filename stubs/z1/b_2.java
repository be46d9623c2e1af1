/*
 * Stand-in for AMap search's GeocodeSearch under the shrunk names the app uses (z1.b_2; b() is
 * setOnGeocodeSearchListener, a() getFromLocationAsyn). The search service can't be had: a query is
 * answered on the main thread, locally, with the point itself as the address (code 1000).
 */
package z1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.geocoder.RegeocodeAddress;

import java.util.Locale;

public class b_2 {

    public interface a_2 {
        void onRegeocodeSearched(d_2 result, int rCode);

        void onGeocodeSearched(z1.a_2 result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private a_2 listener;

    public b_2(Context context) {
    }

    public void b(a_2 listener) {
        this.listener = listener;
    }

    public void a(final c_2 query) {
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
                String address = String.format(Locale.US, "%.6f,%.6f",
                        query.getPoint().getLatitude(), query.getPoint().getLongitude());
                listener.onRegeocodeSearched(new d_2(query, new RegeocodeAddress(address)), 1000);
            }
        });
    }
}
