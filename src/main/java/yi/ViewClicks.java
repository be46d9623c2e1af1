package yi;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

/**
 * Clicks of a view as an Observable, for throttled click handling.
 */
public class ViewClicks {
    public static Observable<Object> clicks(View view) {
        return RxView.clicks(view).map(o -> (Object) o);
    }
}
