/*
 * Gives ViewContainer's cached view lookup a default that always throws IllegalStateException.
 */
package com.cytavel.kace

import android.view.View

interface AndroidExtensions : ViewContainer {
    override fun <T : View> findViewByIdCached(owner: ViewContainer, id: Int, viewClass: Class<T>): T {
        throw IllegalStateException("Never called.")
    }
}
