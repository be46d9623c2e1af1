/*
 * Exposes the views of one layout as read-only extension properties on View, each a getter that
 * hands ViewExtensions.findViewByIdCached the receiver, one R.id constant and the widget class it
 * expects. The file keeps no state of its own, and every read repeats the call. In each getter the
 * declared type and the class argument are the same. If a widget's type changes in the layout,
 * both must change together.
 */
package kotlinx.android.synthetic.main.fragment_login_registersetnick.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.ClearEditText

/**
 * Each getter looks the id up under this view through ViewExtensions.findViewByIdCached, so the receiver must be the inflated
 * layout root or an ancestor; a view from another layout will not hold these ids.
 */
public val View.fl_registersetnick_loading: LoginLoadingLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.fl_registersetnick_loading, LoginLoadingLayout::class.java)

/**
 * The id prefix here differs from the nick-setting ids around it. The lookup uses whatever id is
 * written, under the same receiver.
 */
public val View.rl_registervcode_inputvcode: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_registervcode_inputvcode, RelativeLayout::class.java)

public val View.tv_registervcode_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_registervcode_title, TextView::class.java)

/**
 * Typed as ClearEditText from the login module, so callers reach that class's members without
 * casting.
 */
public val View.act_registersetnick_inputnick: ClearEditText
    get() = ViewExtensions.findViewByIdCached(this, R.id.act_registersetnick_inputnick, ClearEditText::class.java)

public val View.tv_registersetnick_finish: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_registersetnick_finish, TextView::class.java)

public val View.tv_registervcode_showp: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_registervcode_showp, TextView::class.java)

public val View.iv_registersetnick_nick: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_registersetnick_nick, ImageView::class.java)

/**
 * The four repetition-hint getters differ only in their id, from hint through hint3. Each one is
 * its own lookup call.
 */
public val View.tv_login_repetition_hint: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_login_repetition_hint, TextView::class.java)

public val View.tv_login_repetition_hint1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_login_repetition_hint1, TextView::class.java)

public val View.tv_login_repetition_hint2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_login_repetition_hint2, TextView::class.java)

/**
 * Reading several hints in a row calls findViewByIdCached once per read. No result is held in this
 * file.
 */
public val View.tv_login_repetition_hint3: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_login_repetition_hint3, TextView::class.java)
