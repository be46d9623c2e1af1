package kotlinx.android.synthetic.main.recruit_activity_recruit.view

import android.view.View

/**
 * 布局文件"recruit_activity_recruit"中各视图的访问器，请勿手动修改。
 */
val View.fl_recruit_root: android.widget.FrameLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.fl_recruit_root, android.widget.FrameLayout::class.java)
