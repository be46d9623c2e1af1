/*
 * A request callback where onSuccess receives the typed result and onError gets no details.
 */
package com.evdanix.qbank_transfer

interface  QbankServeListener<T> {
    fun onSuccess(data: T)
    fun onError()
}
