/*
 * Gives Activity and Fragment receivers typed accessors for the views of this layout, one id at a
 * time. Each public getter casts its receiver to AndroidExtensions. It then reads a private
 * AndroidExtensions extension of the same name, which passes the receiver, the R.id value and the
 * expected view class to findViewByIdCached. No getter stores anything itself, so every read
 * repeats that call. Any getter throws ClassCastException when the receiver does not implement
 * AndroidExtensions.
 */
package kotlinx.android.synthetic.main.ai_item_lesson_layout_new2

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.ai_class.view.AiReportCircularProgressView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.AndroidExtensions

/**
 * Typed as AiReportCircularProgressView, so callers reach its members without a cast;
 * ai_main_study_progress2 below repeats the same pattern under a second id.
 */
public val Activity.ai_main_study_progress1: AiReportCircularProgressView
	get() {
		 // Because receiver is statically an AndroidExtensions, the next line binds to the private
		 // extension below rather than calling this getter again.
		 val receiver = this as AndroidExtensions
		return receiver.ai_main_study_progress1
}
/**
 * Mirrors the Activity version, but the cast is made on the Fragment object itself, so the
 * Fragment class, not its host Activity, has to implement AndroidExtensions.
 */
public val Fragment.ai_main_study_progress1: AiReportCircularProgressView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.ai_main_study_progress1
}
/**
 * Private and inline, so the lookup code is copied into both public getters and this accessor is
 * not visible outside the file.
 */
private inline val AndroidExtensions.ai_main_study_progress1:AiReportCircularProgressView
	get() = findViewByIdCached(this, R.id.ai_main_study_progress1, com.evdanix.ai_class.view.AiReportCircularProgressView::class.java)

public val Activity.ai_main_study_progress2: AiReportCircularProgressView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.ai_main_study_progress2
}
public val Fragment.ai_main_study_progress2: AiReportCircularProgressView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.ai_main_study_progress2
}
/**
 * Differs from ai_main_study_progress1 only in the id passed, so the two progress views are looked
 * up independently.
 */
private inline val AndroidExtensions.ai_main_study_progress2:AiReportCircularProgressView
	get() = findViewByIdCached(this, R.id.ai_main_study_progress2, com.evdanix.ai_class.view.AiReportCircularProgressView::class.java)

/**
 * ll_q_bank is the only LinearLayout among these accessors, and its lookup passes
 * LinearLayout::class.java to match.
 */
public val Activity.ll_q_bank: LinearLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.ll_q_bank
}
public val Fragment.ll_q_bank: LinearLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.ll_q_bank
}
private inline val AndroidExtensions.ll_q_bank:LinearLayout
	get() = findViewByIdCached(this, R.id.ll_q_bank, android.widget.LinearLayout::class.java)

/**
 * rel_t is declared as a RelativeLayout, as are rl_content_layout, rl_course_ware, rl_play,
 * rl_recite and rl_work below, and each lookup passes the class literal of that declared type.
 */
public val Activity.rel_t: RelativeLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.rel_t
}
public val Fragment.rel_t: RelativeLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.rel_t
}
private inline val AndroidExtensions.rel_t:RelativeLayout
	get() = findViewByIdCached(this, R.id.rel_t, android.widget.RelativeLayout::class.java)

public val Activity.rl_content_layout: RelativeLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.rl_content_layout
}
public val Fragment.rl_content_layout: RelativeLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.rl_content_layout
}
/**
 * Repeated reads on the same receiver pass identical arguments, so any reuse of an earlier lookup
 * depends on findViewByIdCached and the receiver, not on this file.
 */
private inline val AndroidExtensions.rl_content_layout:RelativeLayout
	get() = findViewByIdCached(this, R.id.rl_content_layout, android.widget.RelativeLayout::class.java)

public val Activity.rl_course_ware: RelativeLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.rl_course_ware
}
public val Fragment.rl_course_ware: RelativeLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.rl_course_ware
}
private inline val AndroidExtensions.rl_course_ware:RelativeLayout
	get() = findViewByIdCached(this, R.id.rl_course_ware, android.widget.RelativeLayout::class.java)

public val Activity.rl_play: RelativeLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.rl_play
}
public val Fragment.rl_play: RelativeLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.rl_play
}
private inline val AndroidExtensions.rl_play:RelativeLayout
	get() = findViewByIdCached(this, R.id.rl_play, android.widget.RelativeLayout::class.java)

public val Activity.rl_recite: RelativeLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.rl_recite
}
public val Fragment.rl_recite: RelativeLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.rl_recite
}
private inline val AndroidExtensions.rl_recite:RelativeLayout
	get() = findViewByIdCached(this, R.id.rl_recite, android.widget.RelativeLayout::class.java)

/**
 * Although it carries the rl_ prefix, rl_wave is declared and looked up as a FrameLayout; the
 * declared type and the class literal below must be changed together.
 */
public val Activity.rl_wave: FrameLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.rl_wave
}
public val Fragment.rl_wave: FrameLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.rl_wave
}
private inline val AndroidExtensions.rl_wave:FrameLayout
	get() = findViewByIdCached(this, R.id.rl_wave, android.widget.FrameLayout::class.java)

public val Activity.rl_work: RelativeLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.rl_work
}
public val Fragment.rl_work: RelativeLayout
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.rl_work
}
private inline val AndroidExtensions.rl_work:RelativeLayout
	get() = findViewByIdCached(this, R.id.rl_work, android.widget.RelativeLayout::class.java)

/**
 * sdv_class_type and sdv_course_ware are typed as Fresco's SimpleDraweeView, so image calls can be
 * made on the result directly.
 */
public val Activity.sdv_class_type: SimpleDraweeView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.sdv_class_type
}
public val Fragment.sdv_class_type: SimpleDraweeView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.sdv_class_type
}
private inline val AndroidExtensions.sdv_class_type:SimpleDraweeView
	get() = findViewByIdCached(this, R.id.sdv_class_type, com.facebook.drawee.view.SimpleDraweeView::class.java)

public val Activity.sdv_course_ware: SimpleDraweeView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.sdv_course_ware
}
public val Fragment.sdv_course_ware: SimpleDraweeView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.sdv_course_ware
}
private inline val AndroidExtensions.sdv_course_ware:SimpleDraweeView
	get() = findViewByIdCached(this, R.id.sdv_course_ware, com.facebook.drawee.view.SimpleDraweeView::class.java)

/**
 * tv_class_type, tv_lesson_name, tv_lesson_time, tv_progress and tv_progress2 follow as TextView
 * accessors, each tied to the R.id of the same name.
 */
public val Activity.tv_class_type: TextView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.tv_class_type
}
public val Fragment.tv_class_type: TextView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.tv_class_type
}
private inline val AndroidExtensions.tv_class_type:TextView
	get() = findViewByIdCached(this, R.id.tv_class_type, android.widget.TextView::class.java)

public val Activity.tv_lesson_name: TextView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.tv_lesson_name
}
public val Fragment.tv_lesson_name: TextView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.tv_lesson_name
}
private inline val AndroidExtensions.tv_lesson_name:TextView
	get() = findViewByIdCached(this, R.id.tv_lesson_name, android.widget.TextView::class.java)

public val Activity.tv_lesson_time: TextView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.tv_lesson_time
}
public val Fragment.tv_lesson_time: TextView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.tv_lesson_time
}
private inline val AndroidExtensions.tv_lesson_time:TextView
	get() = findViewByIdCached(this, R.id.tv_lesson_time, android.widget.TextView::class.java)

public val Activity.tv_progress: TextView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.tv_progress
}
public val Fragment.tv_progress: TextView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.tv_progress
}
private inline val AndroidExtensions.tv_progress:TextView
	get() = findViewByIdCached(this, R.id.tv_progress, android.widget.TextView::class.java)

/**
 * These getters have no backing field and rerun the lookup on each access, so code that uses one
 * view several times in a row can keep it in a local.
 */
public val Activity.tv_progress2: TextView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.tv_progress2
}
public val Fragment.tv_progress2: TextView
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.tv_progress2
}
private inline val AndroidExtensions.tv_progress2:TextView
	get() = findViewByIdCached(this, R.id.tv_progress2, android.widget.TextView::class.java)

/**
 * view_bottom_line, view_left and view_sale_lock are typed as plain View, so only View members are
 * available without a further cast.
 */
public val Activity.view_bottom_line: View
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.view_bottom_line
}
public val Fragment.view_bottom_line: View
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.view_bottom_line
}
private inline val AndroidExtensions.view_bottom_line:View
	get() = findViewByIdCached(this, R.id.view_bottom_line, android.view.View::class.java)

public val Activity.view_left: View
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.view_left
}
public val Fragment.view_left: View
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.view_left
}
private inline val AndroidExtensions.view_left:View
	get() = findViewByIdCached(this, R.id.view_left, android.view.View::class.java)

/**
 * Each id exposed from the layout takes the same three declarations: an Activity getter, a
 * Fragment getter and a private AndroidExtensions lookup.
 */
public val Activity.view_sale_lock: View
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.view_sale_lock
}
public val Fragment.view_sale_lock: View
	get() {
		 val receiver = this as AndroidExtensions
		return receiver.view_sale_lock
}
private inline val AndroidExtensions.view_sale_lock:View
	get() = findViewByIdCached(this, R.id.view_sale_lock, android.view.View::class.java)
