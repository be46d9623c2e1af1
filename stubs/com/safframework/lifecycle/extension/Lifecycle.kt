// Stands in for SAF-Kotlin-Coroutines-ext's asyncWithLifecycle (com.safframework.lifecycle.extension),
// not served by a registry: an async block that is cancelled when its owner is destroyed.
package com.safframework.lifecycle.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

fun <T> CoroutineScope.asyncWithLifecycle(
    owner: LifecycleOwner,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    val deferred = async(context, block = block)
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) deferred.cancel()
    })
    return deferred
}
