/*
 * Extension properties on any View return the widgets of the recruit_activity_resume_self layout.
 * Each getter passes its receiver, an R.id and the expected class to
 * ViewExtensions.findViewByIdCached, and no state is shared between them.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume_self.view

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/**
 * Unlike the Activity and Fragment variants, these go through ViewExtensions.findViewByIdCached on any View and need no ViewContainer
 * cast. Use them on a view inflated from recruit_activity_resume_self, such as a fragment's root.
 */
inline val View.`et_self_content`: EditText
    get() = ViewExtensions.findViewByIdCached(this, R.id.et_self_content, EditText::class.java)

/**
 * The Activity and Fragment properties of the same name take other receiver types, so Kotlin picks
 * this one only when the receiver is a View.
 */
inline val View.`rlt_self_root`: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rlt_self_root, RelativeLayout::class.java)

inline val View.`scr_self`: ScrollView
    get() = ViewExtensions.findViewByIdCached(this, R.id.scr_self, ScrollView::class.java)

inline val View.`title_view`: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

/**
 * The class argument must match the widget in the layout for the returned TextView type to hold.
 */
inline val View.`tv_content_num`: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content_num, TextView::class.java)

inline val View.`tv_save`: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_save, TextView::class.java)

inline val View.`v_line_six`: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_six, View::class.java)

inline val View.`v_line_title`: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_title, View::class.java)

/**
 * This is typed as plain View, so callers need a cast to reach any subclass members.
 */
inline val View.`v_replace_self_content`: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_self_content, View::class.java)
