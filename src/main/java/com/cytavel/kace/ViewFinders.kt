package com.cytavel.kace

import android.view.View

/**
 * Top-level forms of [ViewExtensions.findViewByIdCached] that the `.view` accessors import.
 */
fun <T : View> findViewByIdCached(view: View, id: Int, viewClass: Class<T>): T =
    ViewExtensions.findViewByIdCached(view, id, viewClass)

@JvmName("findViewByIdCachedIn")
fun <T : View> View.findViewByIdCached(id: Int, viewClass: Class<T>): T =
    ViewExtensions.findViewByIdCached(this, id, viewClass)

/**
 * The two-argument form: the class comes from the type argument.
 */
inline fun <reified T : View> ViewContainer.findViewByIdCached(owner: ViewContainer, id: Int): T =
    findViewByIdCached(owner, id, T::class.java)
