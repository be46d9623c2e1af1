/*
 * Exposes the register unlock dialog's close icon and start-register text as extension properties
 * on any View, each read passing the view, the layout id and the expected widget class to
 * findViewByIdCached.
 */
@file:JvmName("DialogRegisterUnlockLayoutKt")

package kotlinx.android.synthetic.main.dialog_register_unlock_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cytavel.kace.findViewByIdCached

import duia.duiaapp.login.R

public val View.iv_register_unlock_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_register_unlock_close, ImageView::class.java)

public val View.tv_start_register: TextView
  get() = findViewByIdCached(this, R.id.tv_start_register, TextView::class.java)
