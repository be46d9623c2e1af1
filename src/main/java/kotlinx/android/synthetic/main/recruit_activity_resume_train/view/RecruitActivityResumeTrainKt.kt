package kotlinx.android.synthetic.main.recruit_activity_resume_train.view

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.evdanix.tool_core.view.TitleView

/**
 * 直接返回"et_train_content"对应的id的view
 */
public val View.et_train_content: EditText
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.widget.EditText>(this, com.evdanix.recruit.R.id.et_train_content, EditText::class.java)


/**
 * 直接返回"et_train_institution"对应的id的view
 */
public val View.et_train_institution: EditText
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.widget.EditText>(this, com.evdanix.recruit.R.id.et_train_institution, EditText::class.java)


/**
 * 直接返回"et_train_name"对应的id的view
 */
public val View.et_train_name: EditText
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.widget.EditText>(this, com.evdanix.recruit.R.id.et_train_name, EditText::class.java)


/**
 * 直接返回"rlt_train_root"对应的id的view
 */
public val View.rlt_train_root: RelativeLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.widget.RelativeLayout>(this, com.evdanix.recruit.R.id.rlt_train_root, RelativeLayout::class.java)


/**
 * 直接返回"scr_train"对应的id的view
 */
public val View.scr_train: ScrollView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.widget.ScrollView>(this, com.evdanix.recruit.R.id.scr_train, ScrollView::class.java)


/**
 * 直接返回"title_view"对应的id的view
 */
public val View.title_view: TitleView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<com.evdanix.tool_core.view.TitleView>(this, com.evdanix.recruit.R.id.title_view, TitleView::class.java)


/**
 * 直接返回"tv_content_num"对应的id的view
 */
public val View.tv_content_num: TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_content_num, TextView::class.java)


/**
 * 直接返回"tv_content_title"对应的id的view
 */
public val View.tv_content_title: TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_content_title, TextView::class.java)


/**
 * 直接返回"tv_save"对应的id的view
 */
public val View.tv_save: TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_save, TextView::class.java)


/**
 * 直接返回"tv_train_institution"对应的id的view
 */
public val View.tv_train_institution: TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_train_institution, TextView::class.java)


/**
 * 直接返回"tv_train_name"对应的id的view
 */
public val View.tv_train_name: TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_train_name, TextView::class.java)


/**
 * 直接返回"tv_train_time"对应的id的view
 */
public val View.tv_train_time: TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_train_time, TextView::class.java)


/**
 * 直接返回"tv_train_time_left"对应的id的view
 */
public val View.tv_train_time_left: TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_train_time_left, TextView::class.java)


/**
 * 直接返回"tv_train_time_mid"对应的id的view
 */
public val View.tv_train_time_mid: TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_train_time_mid, TextView::class.java)


/**
 * 直接返回"tv_train_time_right"对应的id的view
 */
public val View.tv_train_time_right: TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_train_time_right, TextView::class.java)


/**
 * 直接返回"v_line_first"对应的id的view
 */
public val View.v_line_first: View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.v_line_first, View::class.java)


/**
 * 直接返回"v_line_five"对应的id的view
 */
public val View.v_line_five: View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.v_line_five, View::class.java)


/**
 * 直接返回"v_line_four"对应的id的view
 */
public val View.v_line_four: View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.v_line_four, View::class.java)


/**
 * 直接返回"v_line_second"对应的id的view
 */
public val View.v_line_second: View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.v_line_second, View::class.java)


/**
 * 直接返回"v_line_six"对应的id的view
 */
public val View.v_line_six: View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.v_line_six, View::class.java)


/**
 * 直接返回"v_line_title"对应的id的view
 */
public val View.v_line_title: View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.v_line_title, View::class.java)


/**
 * 直接返回"v_replace_train_content"对应的id的view
 */
public val View.v_replace_train_content: View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.v_replace_train_content, View::class.java)


/**
 * 直接返回"v_replace_train_institution"对应的id的view
 */
public val View.v_replace_train_institution: View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.v_replace_train_institution, View::class.java)


/**
 * 直接返回"v_replace_train_name"对应的id的view
 */
public val View.v_replace_train_name: View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.v_replace_train_name, View::class.java)


/**
 * 直接返回"v_replace_train_time"对应的id的view
 */
public val View.v_replace_train_time: View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.v_replace_train_time, View::class.java)
