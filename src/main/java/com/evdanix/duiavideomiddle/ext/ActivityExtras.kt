/*
 * A property delegate for an Activity that lazily reads an intent extra by name, falls back to a
 * default value, and caches the result. setValue only replaces the cached value and leaves the
 * intent unchanged.
 */
package com.evdanix.duiavideomiddle.ext

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Extra个性化实现
 *
 */
class ActivityExtras<T> constructor(private val extraName: String, private val defaultValue: T) : ReadWriteProperty<Activity, T> {

    private var extra: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        // The cache counts as empty only while it is null, so a null default makes each read look
        // up the intent again.
        if (extra == null) {
            extra = thisRef.intent?.get(extraName)
            if (extra == null) {
                extra = defaultValue
            }
        }

        @Suppress("UNCHECKED_CAST")
        return extra as T
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        //更新值
        extra = value
    }
}
