// Stands in for SAF-Kotlin-Coroutines-ext's `then` (com.safframework.kotlin.coroutines.extension),
// not served by a registry: the block gets the deferred result on the main thread.
package com.safframework.kotlin.coroutines.extension

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

infix fun <T> Deferred<T>.then(block: (T) -> Unit): Job = GlobalScope.launch(Dispatchers.Main) {
    block(this@then.await())
}
