/*
 * Offers the same eight ids as extension properties on any View, for code that holds a view rather
 * than an Activity or Fragment. Each getter calls the imported findViewByIdCached extension on the
 * receiving view with the id and the expected class. No cast is needed, and no value is stored.
 */
package kotlinx.android.synthetic.main.activity_certification_result.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.findViewByIdCached
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView

/**
 * These properties sit in the .view package, so they do not clash with the Activity and Fragment
 * properties of the same names; the caller's import decides which one applies.
 */
public val View.iv_face_result_icon: ImageView
    get() = findViewByIdCached(R.id.iv_face_result_icon, ImageView::class.java)

public val View.logout_result_title: TitleView
    get() = findViewByIdCached(R.id.logout_result_title, TitleView::class.java)

public val View.state_layout: ProgressFrameLayout
    get() = findViewByIdCached(R.id.state_layout, ProgressFrameLayout::class.java)

public val View.title_line: View
    get() = findViewByIdCached(R.id.title_line, View::class.java)

public val View.tv_confirm_login: TextView
    get() = findViewByIdCached(R.id.tv_confirm_login, TextView::class.java)

public val View.tv_face_check_title: TextView
    get() = findViewByIdCached(R.id.tv_face_check_title, TextView::class.java)

public val View.tv_face_content: TextView
    get() = findViewByIdCached(R.id.tv_face_content, TextView::class.java)

public val View.tv_over_login: TextView
    get() = findViewByIdCached(R.id.tv_over_login, TextView::class.java)
