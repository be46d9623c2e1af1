/*
 * Exposes the title bar and the two address lists, main and sub, of the address selector screen as
 * properties on an Activity or Fragment. Each public getter casts to ViewContainer and defers to a
 * private extension of the same name, which calls findViewByIdCached with an id from
 * com.evdanix.recruit.R and the expected widget class.
 */
package kotlinx.android.synthetic.main.recruit_activity_addressselector_layout

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/**
 * Throws ClassCastException when the Activity does not implement ViewContainer.
 */
val Activity.title_view: TitleView
  get() = (this as ViewContainer).title_view

/**
 * Throws ClassCastException when the Fragment does not implement ViewContainer.
 */
val Fragment.title_view: TitleView
  get() = (this as ViewContainer).title_view

private val ViewContainer.title_view: TitleView
  get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

/**
 * As with title_view, a receiver that lacks ViewContainer throws ClassCastException here.
 */
val Activity.rv_address_main: RecyclerView
  get() = (this as ViewContainer).rv_address_main

val Fragment.rv_address_main: RecyclerView
  get() = (this as ViewContainer).rv_address_main

private val ViewContainer.rv_address_main: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_address_main, RecyclerView::class.java)

val Activity.rv_address_sub: RecyclerView
  get() = (this as ViewContainer).rv_address_sub

val Fragment.rv_address_sub: RecyclerView
  get() = (this as ViewContainer).rv_address_sub

private val ViewContainer.rv_address_sub: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_address_sub, RecyclerView::class.java)
