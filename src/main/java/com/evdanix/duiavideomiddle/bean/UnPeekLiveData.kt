package com.evdanix.duiavideomiddle.bean

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData that does not replay: an observer added after a value was set waits for the next
 * value instead of getting the old one (a share card asked for once opens once).
 */
class UnPeekLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val since = version
        super.observe(owner, object : Observer<T> {
            private var seen = since
            override fun onChanged(value: T) {
                if (version > seen) {
                    seen = version
                    observer.onChanged(value)
                }
            }
        })
    }
}
