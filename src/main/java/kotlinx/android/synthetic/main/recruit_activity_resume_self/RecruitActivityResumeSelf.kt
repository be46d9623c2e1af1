package kotlinx.android.synthetic.main.recruit_activity_resume_self

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/**
 * The Activity and Fragment accessors cast the receiver to ViewContainer without a check. A receiver that is
 * not a ViewContainer fails with ClassCastException on first access, not at compile time.
 */
val Activity.`et_self_content`: EditText
    get() = (this as ViewContainer).`et_self_content`

val Fragment.`et_self_content`: EditText
    get() = (this as ViewContainer).`et_self_content`

/**
 * The private ViewContainer extension is the only place the id lookup happens. The public Activity and
 * Fragment pairs delegate here, so the id or type of a view changes in one spot.
 */
private inline val ViewContainer.`et_self_content`: EditText
    get() = findViewByIdCached(this, R.id.et_self_content, EditText::class.java)

val Activity.`rlt_self_root`: RelativeLayout
    get() = (this as ViewContainer).`rlt_self_root`

val Fragment.`rlt_self_root`: RelativeLayout
    get() = (this as ViewContainer).`rlt_self_root`

private inline val ViewContainer.`rlt_self_root`: RelativeLayout
    get() = findViewByIdCached(this, R.id.rlt_self_root, RelativeLayout::class.java)

val Activity.`scr_self`: ScrollView
    get() = (this as ViewContainer).`scr_self`

val Fragment.`scr_self`: ScrollView
    get() = (this as ViewContainer).`scr_self`

private inline val ViewContainer.`scr_self`: ScrollView
    get() = findViewByIdCached(this, R.id.scr_self, ScrollView::class.java)

/**
 * title_view, tv_save, v_line_six and v_line_title share names with the view-scoped accessors and
 * with those of the purpose layout. Keep imports unambiguous where more than one of these packages
 * is used.
 */
val Activity.`title_view`: TitleView
    get() = (this as ViewContainer).`title_view`

val Fragment.`title_view`: TitleView
    get() = (this as ViewContainer).`title_view`

/**
 * findViewByIdCached is handed the ViewContainer instance along with the id and class. Any reuse of a found
 * view across calls depends on that instance, so a recreated Activity or Fragment looks the view
 * up again.
 */
private inline val ViewContainer.`title_view`: TitleView
    get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

val Activity.`tv_content_num`: TextView
    get() = (this as ViewContainer).`tv_content_num`

val Fragment.`tv_content_num`: TextView
    get() = (this as ViewContainer).`tv_content_num`

private inline val ViewContainer.`tv_content_num`: TextView
    get() = findViewByIdCached(this, R.id.tv_content_num, TextView::class.java)

val Activity.`tv_save`: TextView
    get() = (this as ViewContainer).`tv_save`

val Fragment.`tv_save`: TextView
    get() = (this as ViewContainer).`tv_save`

private inline val ViewContainer.`tv_save`: TextView
    get() = findViewByIdCached(this, R.id.tv_save, TextView::class.java)

val Activity.`v_line_six`: View
    get() = (this as ViewContainer).`v_line_six`

val Fragment.`v_line_six`: View
    get() = (this as ViewContainer).`v_line_six`

private inline val ViewContainer.`v_line_six`: View
    get() = findViewByIdCached(this, R.id.v_line_six, View::class.java)

val Activity.`v_line_title`: View
    get() = (this as ViewContainer).`v_line_title`

val Fragment.`v_line_title`: View
    get() = (this as ViewContainer).`v_line_title`

private inline val ViewContainer.`v_line_title`: View
    get() = findViewByIdCached(this, R.id.v_line_title, View::class.java)

val Activity.`v_replace_self_content`: View
    get() = (this as ViewContainer).`v_replace_self_content`

val Fragment.`v_replace_self_content`: View
    get() = (this as ViewContainer).`v_replace_self_content`

private inline val ViewContainer.`v_replace_self_content`: View
    get() = findViewByIdCached(this, R.id.v_replace_self_content, View::class.java)
