/*
 * Turns a Retrofit call into a LiveData that holds back the request until its first observer
 * arrives and then delivers a single result.
 */
package com.android.duia.courses.net

import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs the call once the LiveData becomes active and posts the body (null on failure).
 */
class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<R>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): LiveData<R> {
        return object : LiveData<R>() {
            /**
             * onActive fires again whenever observers return after all had left, and a Retrofit
             * Call can be enqueued only once, so this flag makes later activations skip the
             * enqueue.
             */
            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            // body() is null for a non-2xx response, so an HTTP error reaches
                            // observers as null, the same as a failure.
                            postValue(response.body())
                        }

                        override fun onFailure(call: Call<R>, t: Throwable) {
                            postValue(null)
                        }
                    })
                }
            }
        }
    }
}
