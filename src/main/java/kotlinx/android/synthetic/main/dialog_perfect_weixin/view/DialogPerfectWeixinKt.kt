/*
 * Gives any View typed access to the same five dialog controls, delegating each read to
 * ViewExtensions.findViewByIdCached with the receiver View, the id and the expected class. No cast
 * is made, so, unlike the Activity and Fragment variants, no ViewContainer is required.
 */
@file:JvmName("DialogPerfectWeixinKt")

package kotlinx.android.synthetic.main.dialog_perfect_weixin.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

val View.perfet_content: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.perfet_content, LinearLayout::class.java)

val View.tv_finish_register: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_finish_register, TextView::class.java)

/**
 * Declared as EditText, so its text can be used without a cast.
 */
val View.et_getWeixin_number: EditText
    get() = ViewExtensions.findViewByIdCached(this, R.id.et_getWeixin_number, EditText::class.java)

val View.iv_weixin_icon: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_weixin_icon, ImageView::class.java)

val View.rl_weixin: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_weixin, RelativeLayout::class.java)
