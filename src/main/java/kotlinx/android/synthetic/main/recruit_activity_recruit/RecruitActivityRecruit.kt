/*
 * Exposes the single fl_recruit_root FrameLayout to Activities and Fragments through a
 * ViewContainer cast. It also has a private form whose receiver is already a ViewContainer.
 */
package kotlinx.android.synthetic.main.recruit_activity_recruit

/**
 * 布局文件"recruit_activity_recruit"中各视图的访问器，请勿手动修改。
 */
val android.app.Activity.fl_recruit_root: android.widget.FrameLayout
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.fl_recruit_root, android.widget.FrameLayout::class.java)

@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
/**
 * Uses the same cast and lookup as the Activity form; only the receiver type differs.
 */
val androidx.fragment.app.Fragment.fl_recruit_root: android.widget.FrameLayout
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.fl_recruit_root, android.widget.FrameLayout::class.java)

/**
 * 直接以视图缓存宿主为接收者的访问器。
 */
private val com.cytavel.kace.ViewContainer.fl_recruit_root: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.fl_recruit_root, android.widget.FrameLayout::class.java)
