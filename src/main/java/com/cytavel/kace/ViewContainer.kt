package com.cytavel.kace

import android.view.View

/**
 * Something whose views the synthetic accessors look up by id through a per-owner cache. The
 * owner passed in is the Activity or Fragment the accessor was read on.
 */
interface ViewContainer {
    fun <T : View> findViewByIdCached(owner: ViewContainer, id: Int, viewClass: Class<T>): T
}

/**
 * The name some accessor files cast to or take as owner; it is the same container.
 */
typealias AndroidExtensionsBase = ViewContainer
