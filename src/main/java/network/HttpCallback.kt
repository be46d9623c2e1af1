package network

import com.evdanix.qbank.bean.OldQbankBaseModle
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observes a request of the old question bank host: a successful envelope (state 0) hands its
 * resInfo to onSuccess, a failed one its state and stateInfo to onFailure, and so does an error
 * (code -1 with the error's message).
 */
abstract class HttpCallback<T> : Observer<OldQbankBaseModle<T>> {

    abstract fun onSuccess(t: T?)

    open fun onFailure(code: Int, message: String?, ssoUrl: String?) {
        android.util.Log.w("HttpCallback", "request failed: $code $message")
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: OldQbankBaseModle<T>) {
        if (t.isSuccess()) {
            onSuccess(t.resInfo)
        } else {
            onFailure(t.state, t.stateInfo, null)
        }
    }

    override fun onError(e: Throwable) {
        onFailure(-1, e.message, null)
    }

    override fun onComplete() {
    }
}
