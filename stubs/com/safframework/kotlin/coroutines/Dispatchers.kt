// Stands in for SAF-Kotlin-Coroutines-ext (com.safframework.kotlin.coroutines), not served by a
// registry: its IO context is kotlinx.coroutines' IO dispatcher.
package com.safframework.kotlin.coroutines

import kotlin.coroutines.CoroutineContext

val IO: CoroutineContext = kotlinx.coroutines.Dispatchers.IO
