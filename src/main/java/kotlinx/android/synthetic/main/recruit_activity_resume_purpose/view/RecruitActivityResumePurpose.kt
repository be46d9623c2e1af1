/*
 * Extension properties give typed access to the widgets of the recruit_activity_resume_purpose
 * layout from any View that contains them. Each getter hands its receiver, one R.id constant and
 * the class it expects to ViewExtensions.findViewByIdCached and returns the result. No state is
 * kept in this file, so the properties can be read in any order and any number of times.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume_purpose.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/**
 * Each accessor looks up its view under the receiver by resource id through ViewExtensions.findViewByIdCached, passing the
 * expected class. These are inline, so every read runs the lookup at the call site. The receiver
 * must be a view whose layout holds these ids; the declared types must match the widgets in that
 * layout.
 */
inline val View.`rlt_purpose_root`: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rlt_purpose_root, RelativeLayout::class.java)

/**
 * The class literal passed in must agree with the declared return type, so changing this widget's
 * type in the layout means editing both here.
 */
inline val View.`scr_base_info`: ScrollView
    get() = ViewExtensions.findViewByIdCached(this, R.id.scr_base_info, ScrollView::class.java)

/**
 * A View extension with this same name also exists in the recruit_activity_resume_self view
 * package, so a file importing both packages gets an ambiguous call on any View.
 */
inline val View.`title_view`: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

/**
 * The label and content TextViews for city use separate ids, so reading one never looks up the
 * other.
 */
inline val View.`tv_purpose_city`: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_purpose_city, TextView::class.java)

inline val View.`tv_purpose_city_content`: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_purpose_city_content, TextView::class.java)

inline val View.`tv_purpose_job`: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_purpose_job, TextView::class.java)

inline val View.`tv_purpose_job_content`: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_purpose_job_content, TextView::class.java)

/**
 * The money pair follows the same label and content split as city and job, each with its own id.
 */
inline val View.`tv_purpose_money`: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_purpose_money, TextView::class.java)

inline val View.`tv_purpose_money_content`: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_purpose_money_content, TextView::class.java)

inline val View.`tv_recruit_tip`: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_recruit_tip, TextView::class.java)

inline val View.`tv_save`: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_save, TextView::class.java)

/**
 * Divider views are typed as plain View, so callers reach only View members unless they cast.
 */
inline val View.`v_line_first`: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_first, View::class.java)

inline val View.`v_line_second`: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_second, View::class.java)

inline val View.`v_line_six`: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_six, View::class.java)

inline val View.`v_line_title`: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_title, View::class.java)

/**
 * Placeholder views are also plain View and are looked up the same way as the widgets above.
 */
inline val View.`v_replace_city`: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_city, View::class.java)

inline val View.`v_replace_job`: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_job, View::class.java)

/**
 * Each placeholder has its own id, so an id removed from the layout needs its property removed
 * here too.
 */
inline val View.`v_replace_money`: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_money, View::class.java)
