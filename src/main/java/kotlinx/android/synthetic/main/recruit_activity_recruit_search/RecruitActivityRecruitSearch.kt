/*
 * Binds the widgets of recruit_activity_recruit_search as typed properties in three forms. The
 * Activity and Fragment forms each cast the receiver to ViewContainer before the lookup, while the
 * private forms on ViewContainer itself skip the cast. Every read asks the container again by R.id
 * and class, and nothing is stored here. All three sets use identical names and ids, so a layout
 * change must be mirrored in each set.
 */
package kotlinx.android.synthetic.main.recruit_activity_recruit_search

/**
 * 布局文件"recruit_activity_recruit_search"中各视图的访问器，请勿手动修改。
 */
val android.app.Activity.cl_second_title: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.cl_second_title, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * Typed as EditText, so the search text can be read and watched without a cast.
 */
val android.app.Activity.et_second_search: android.widget.EditText
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.et_second_search, android.widget.EditText::class.java)

/**
 * iv_search_del and iv_search_his_del are separate ids, so each returns its own ImageView even
 * though the names differ only by his_.
 */
val android.app.Activity.iv_search_del: android.widget.ImageView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.iv_search_del, android.widget.ImageView::class.java)

val android.app.Activity.iv_search_his_del: android.widget.ImageView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.iv_search_his_del, android.widget.ImageView::class.java)

/**
 * Typed as ImageView like the delete icons; only the id differs.
 */
val android.app.Activity.iv_second_search: android.widget.ImageView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.iv_second_search, android.widget.ImageView::class.java)

/**
 * Returns the library's TagFlowLayout type, so its own methods are reachable without a cast. That
 * library class must be on the classpath for this code to compile.
 */
val android.app.Activity.tfl_tag: com.zhy.view.flowlayout.TagFlowLayout
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.tfl_tag, com.zhy.view.flowlayout.TagFlowLayout::class.java)

/**
 * Typed as TextView; reading it performs the same container lookup as every other accessor here.
 */
val android.app.Activity.tv_search_his: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.tv_search_his, android.widget.TextView::class.java)

val android.app.Activity.tv_second_cancel: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.tv_second_cancel, android.widget.TextView::class.java)

/**
 * tv_second_place and tv_second_cancel are distinct TextViews despite the shared second_ prefix.
 */
val android.app.Activity.tv_second_place: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.tv_second_place, android.widget.TextView::class.java)

/**
 * The v_ accessors are typed only as View, so callers must cast if they need more.
 */
val android.app.Activity.v_second_his_replace: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.v_second_his_replace, android.view.View::class.java)

val android.app.Activity.v_second_line: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.v_second_line, android.view.View::class.java)

/**
 * This is the last Activity accessor; the Fragment block below mirrors this list one for one.
 */
val android.app.Activity.v_second_search: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.v_second_search, android.view.View::class.java)

/**
 * The suppression keeps the compiler quiet if a Fragment member with the same name exists, since
 * such a member would take precedence over this extension.
 */
@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
/**
 * A Fragment using these must also implement ViewContainer, since the same cast runs on every read.
 */
val androidx.fragment.app.Fragment.cl_second_title: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.cl_second_title, androidx.constraintlayout.widget.ConstraintLayout::class.java)

@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
/**
 * The Fragment copy returns the same EditText type, so code moved between an Activity and a
 * Fragment keeps compiling unchanged.
 */
val androidx.fragment.app.Fragment.et_second_search: android.widget.EditText
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.et_second_search, android.widget.EditText::class.java)

@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
val androidx.fragment.app.Fragment.iv_search_del: android.widget.ImageView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.iv_search_del, android.widget.ImageView::class.java)

@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
/**
 * This id is separate from iv_search_del, so the two delete icons never resolve to one another.
 */
val androidx.fragment.app.Fragment.iv_search_his_del: android.widget.ImageView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.iv_search_his_del, android.widget.ImageView::class.java)

@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
val androidx.fragment.app.Fragment.iv_second_search: android.widget.ImageView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.iv_second_search, android.widget.ImageView::class.java)

@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
/**
 * Returns the same TagFlowLayout type as the Activity form, so tag-handling code can target either
 * host.
 */
val androidx.fragment.app.Fragment.tfl_tag: com.zhy.view.flowlayout.TagFlowLayout
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.tfl_tag, com.zhy.view.flowlayout.TagFlowLayout::class.java)

@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
val androidx.fragment.app.Fragment.tv_search_his: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.tv_search_his, android.widget.TextView::class.java)

@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
/**
 * This is the Fragment copy of tv_second_cancel, and its lookup key is the same R.id as the
 * Activity form.
 */
val androidx.fragment.app.Fragment.tv_second_cancel: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.tv_second_cancel, android.widget.TextView::class.java)

@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
val androidx.fragment.app.Fragment.tv_second_place: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.tv_second_place, android.widget.TextView::class.java)

@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
/**
 * Typed only as View, like its Activity twin.
 */
val androidx.fragment.app.Fragment.v_second_his_replace: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.v_second_his_replace, android.view.View::class.java)

@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
val androidx.fragment.app.Fragment.v_second_line: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.v_second_line, android.view.View::class.java)

@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
/**
 * This is the last Fragment accessor; the private ViewContainer forms follow.
 */
val androidx.fragment.app.Fragment.v_second_search: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.v_second_search, android.view.View::class.java)

/**
 * 直接以视图缓存宿主为接收者的访问器。
 */
private val com.cytavel.kace.ViewContainer.cl_second_title: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.cl_second_title, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * With a ViewContainer receiver, the call goes straight to findViewByIdCached, so no cast can fail
 * here.
 */
private val com.cytavel.kace.ViewContainer.et_second_search: android.widget.EditText
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.et_second_search, android.widget.EditText::class.java)

private val com.cytavel.kace.ViewContainer.iv_search_del: android.widget.ImageView
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.iv_search_del, android.widget.ImageView::class.java)

/**
 * These ViewContainer forms are private to this file, so outside code cannot reach them and must
 * use the Activity or Fragment forms instead.
 */
private val com.cytavel.kace.ViewContainer.iv_search_his_del: android.widget.ImageView
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.iv_search_his_del, android.widget.ImageView::class.java)

private val com.cytavel.kace.ViewContainer.iv_second_search: android.widget.ImageView
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.iv_second_search, android.widget.ImageView::class.java)

/**
 * This shares its cache path with the public tfl_tag accessors, since all call findViewByIdCached
 * on the same ViewContainer host.
 */
private val com.cytavel.kace.ViewContainer.tfl_tag: com.zhy.view.flowlayout.TagFlowLayout
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.tfl_tag, com.zhy.view.flowlayout.TagFlowLayout::class.java)

private val com.cytavel.kace.ViewContainer.tv_search_his: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.tv_search_his, android.widget.TextView::class.java)

/**
 * Uses the same id and TextView type as the public tv_second_cancel accessors.
 */
private val com.cytavel.kace.ViewContainer.tv_second_cancel: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.tv_second_cancel, android.widget.TextView::class.java)

private val com.cytavel.kace.ViewContainer.tv_second_place: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.tv_second_place, android.widget.TextView::class.java)

/**
 * Typed only as View, matching the public forms.
 */
private val com.cytavel.kace.ViewContainer.v_second_his_replace: android.view.View
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.v_second_his_replace, android.view.View::class.java)

private val com.cytavel.kace.ViewContainer.v_second_line: android.view.View
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.v_second_line, android.view.View::class.java)

/**
 * This is the final accessor for this layout; a new widget needs an entry in all three forms.
 */
private val com.cytavel.kace.ViewContainer.v_second_search: android.view.View
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.v_second_search, android.view.View::class.java)
