/*
 * Lets an Activity or a Fragment reach the seventeen views of the topic-sending layout, each with
 * one Activity and one Fragment accessor. Every getter casts its receiver to ViewContainer and
 * calls findViewByIdCached with the receiver, an R.id from the luntan module and the class the
 * property declares. No value is kept here, so each read repeats the lookup. A receiver that is
 * not a ViewContainer makes the cast throw ClassCastException.
 */
package kotlinx.android.synthetic.main.lt_activity_sendtopic

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import com.evdanix.duiba.base_core.view.SoftKeyboardListennerRelativeLayout
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.R

/**
 * View accessors of layout lt_activity_sendtopic: the receiver (an Activity or Fragment) must implement
 * com.cytavel.kace.AndroidExtensions; each lookup is cached by the kace runtime.
 */
val Activity.lt_send_topic_root_layout: SoftKeyboardListennerRelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_send_topic_root_layout, SoftKeyboardListennerRelativeLayout::class.java)

/**
 * The root is typed as SoftKeyboardListennerRelativeLayout, so callers get that class's own
 * members without casting.
 */
val Fragment.lt_send_topic_root_layout: SoftKeyboardListennerRelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_send_topic_root_layout, SoftKeyboardListennerRelativeLayout::class.java)

/**
 * Package lt_actvity_choose declares properties with this same name for both receivers. A file
 * importing both packages must alias one, or the name is ambiguous and will not compile.
 */
val Activity.lt_sendtopic_back_view: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtopic_back_view, IconFontTextView::class.java)

val Fragment.lt_sendtopic_back_view: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtopic_back_view, IconFontTextView::class.java)

/**
 * This title TextView and the lt_sendtioic_title EditText below have separate ids, so despite the
 * similar names they are different views.
 */
val Activity.lt_sendtopic_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtopic_title, TextView::class.java)

val Fragment.lt_sendtopic_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtopic_title, TextView::class.java)

val Activity.tv_my_topics: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_my_topics, TextView::class.java)

val Fragment.tv_my_topics: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_my_topics, TextView::class.java)

val Activity.tv_push: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_push, TextView::class.java)

val Fragment.tv_push: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_push, TextView::class.java)

/**
 * The id name is spelled sendtioic. The property name and the R.id field must match it exactly, so
 * renaming the view in the layout means renaming it here too.
 */
val Activity.lt_sendtioic_title_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtioic_title_layout, LinearLayout::class.java)

val Fragment.lt_sendtioic_title_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtioic_title_layout, LinearLayout::class.java)

val Activity.lt_sendtioic_title: EditText
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtioic_title, EditText::class.java)

val Fragment.lt_sendtioic_title: EditText
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtioic_title, EditText::class.java)

val Activity.lt_sendtopictitlenum: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtopictitlenum, TextView::class.java)

val Fragment.lt_sendtopictitlenum: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtopictitlenum, TextView::class.java)

/**
 * The class literal handed to findViewByIdCached has to track the declared type. If the layout's
 * widget for this id changes class, update both.
 */
val Activity.lt_sendtioic_content: EditText
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtioic_content, EditText::class.java)

val Fragment.lt_sendtioic_content: EditText
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtioic_content, EditText::class.java)

val Activity.lt_sendtopiccontentnum: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtopiccontentnum, TextView::class.java)

val Fragment.lt_sendtopiccontentnum: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtopiccontentnum, TextView::class.java)

val Activity.send_topic_foot_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.send_topic_foot_layout, LinearLayout::class.java)

val Fragment.send_topic_foot_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.send_topic_foot_layout, LinearLayout::class.java)

val Activity.send_face: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.send_face, LinearLayout::class.java)

val Fragment.send_face: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.send_face, LinearLayout::class.java)

/**
 * IconFontTextView comes from the duiabang_core module, not the Android SDK, so this accessor ties
 * the file to that dependency.
 */
val Activity.send_face_text: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.send_face_text, IconFontTextView::class.java)

val Fragment.send_face_text: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.send_face_text, IconFontTextView::class.java)

/**
 * Typed as a bare View, so only View members such as visibility are available without a cast.
 */
val Activity.v_dot: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_dot, View::class.java)

val Fragment.v_dot: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_dot, View::class.java)

/**
 * The three FrameLayout accessors starting here each resolve their own id, independently of one
 * another.
 */
val Activity.lt_framelayout_pic: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_framelayout_pic, FrameLayout::class.java)

val Fragment.lt_framelayout_pic: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_framelayout_pic, FrameLayout::class.java)

val Activity.lt_framelayout_verify: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_framelayout_verify, FrameLayout::class.java)

val Fragment.lt_framelayout_verify: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_framelayout_verify, FrameLayout::class.java)

val Activity.send_news_pic_acc_face_fm_layout: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.send_news_pic_acc_face_fm_layout, FrameLayout::class.java)

/**
 * In the Fragment form the Fragment itself is cast to ViewContainer, so a Fragment class that does
 * not implement it fails here on its first read.
 */
val Fragment.send_news_pic_acc_face_fm_layout: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.send_news_pic_acc_face_fm_layout, FrameLayout::class.java)

