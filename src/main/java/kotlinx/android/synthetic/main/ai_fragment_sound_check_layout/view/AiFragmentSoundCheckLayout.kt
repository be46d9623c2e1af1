/*
 * View extension properties for the sound-check layout's widgets, usable from any root View. Each
 * getter passes the receiver, an R.id constant and the expected widget class to
 * ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ai_fragment_sound_check_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Resolves the ImageView under this View through ViewExtensions.findViewByIdCached; the receiver needs no ViewContainer cast.
 */
val View.iv_tape_anim: android.widget.ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.iv_tape_anim, ImageView::class.java)

/**
 * The getter has no backing field, so every access repeats the call, here requesting a TextView.
 */
val View.tv_go_sound_setting: android.widget.TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_go_sound_setting, TextView::class.java)

/**
 * Same lookup, with the tv_hind id and TextView class.
 */
val View.tv_hind: android.widget.TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_hind, TextView::class.java)
