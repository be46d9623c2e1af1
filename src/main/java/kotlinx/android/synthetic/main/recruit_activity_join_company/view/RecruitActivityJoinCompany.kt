/*
 * Exposes the widgets of the recruit_activity_join_company layout as typed extension properties on
 * any View. Each one resolves its R.id through ViewExtensions.findViewByIdCached and passes the
 * class it expects back. Nothing is stored here: every property read repeats the call, so the
 * lookup cost and any reuse of results depend only on that helper.
 */
package kotlinx.android.synthetic.main.recruit_activity_join_company.view

import android.view.View

/**
 * 布局文件"recruit_activity_join_company"中各视图的访问器，请勿手动修改。
 */
val View.et_name: android.widget.EditText
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.et_name, android.widget.EditText::class.java)

/**
 * The lookup goes through ViewExtensions.findViewByIdCached on the receiver view each time this is read, so the field must sit
 * inside the view this is called on.
 */
val View.et_person: android.widget.EditText
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.et_person, android.widget.EditText::class.java)

/**
 * Typed as EditText, so callers can read or set its text without a cast.
 */
val View.et_phone: android.widget.EditText
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.et_phone, android.widget.EditText::class.java)

val View.iv_ad: android.widget.ImageView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.iv_ad, android.widget.ImageView::class.java)

/**
 * The iv_name, iv_person and iv_phone accessors pair with the et_ fields above only by suffix;
 * nothing in this code links them.
 */
val View.iv_name: android.widget.ImageView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.iv_name, android.widget.ImageView::class.java)

val View.iv_person: android.widget.ImageView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.iv_person, android.widget.ImageView::class.java)

val View.iv_phone: android.widget.ImageView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.iv_phone, android.widget.ImageView::class.java)

val View.rlt_join_root: android.widget.RelativeLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.rlt_join_root, android.widget.RelativeLayout::class.java)

/**
 * Typed as ScrollView, so calls such as smoothScrollTo are available directly.
 */
val View.scr_base_info: android.widget.ScrollView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.scr_base_info, android.widget.ScrollView::class.java)

/**
 * R.id.title_view is the same generated id that the preview-layout accessors use. The TitleView
 * returned is whichever one in the receiver's hierarchy carries that id.
 */
val View.title_view: com.evdanix.tool_core.view.TitleView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.title_view, com.evdanix.tool_core.view.TitleView::class.java)

/**
 * Typed as TextView, so setText and click listeners apply without a cast.
 */
val View.tv_save: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.tv_save, android.widget.TextView::class.java)

val View.tv_tip: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.tv_tip, android.widget.TextView::class.java)

/**
 * The v_ fields are typed only as View, so any widget-specific call needs an explicit cast by the
 * caller.
 */
val View.v_line_end: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.v_line_end, android.view.View::class.java)

val View.v_line_first: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.v_line_first, android.view.View::class.java)

val View.v_line_second: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.v_line_second, android.view.View::class.java)

/**
 * The v_replace_ accessors use the same name, person and phone suffixes as the iv_ and et_ fields,
 * and each is looked up separately.
 */
val View.v_replace_name: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.v_replace_name, android.view.View::class.java)

val View.v_replace_person: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.v_replace_person, android.view.View::class.java)

/**
 * This is the last accessor for this layout. Adding a widget means adding another property that
 * follows the same id-and-class pattern.
 */
val View.v_replace_phone: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.v_replace_phone, android.view.View::class.java)
