/*
 * Exposes widgets of the question-bank home layout as Kotlin properties on Activity, Fragment and
 * ViewContainer. Every public Activity or Fragment property casts its receiver to ViewContainer,
 * then calls that container's findViewByIdCached with the container as both owner and receiver,
 * passing the widget id and its expected class. The private ViewContainer properties make the same
 * call without the cast. Each read of a property makes a fresh findViewByIdCached call, so these
 * properties hold no state of their own.
 */
package kotlinx.android.synthetic.main.sc_home_qbank

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Both the Activity and Fragment forms cast to ViewContainer and pass the same object as owner and receiver
 * of findViewByIdCached.
 */
public val Activity.rv_home_qbank_chapters: RecyclerView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rv_home_qbank_chapters, RecyclerView::class.java) }

/**
 * The Fragment form repeats the Activity form's cast, so a Fragment that is not a ViewContainer
 * fails at the cast.
 */
public val Fragment.rv_home_qbank_chapters: RecyclerView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rv_home_qbank_chapters, RecyclerView::class.java) }

// Cached lookup directly on the view-owning component.
private val ViewContainer.rv_home_qbank_chapters: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_home_qbank_chapters, RecyclerView::class.java)

/**
 * Differs from rv_home_qbank_chapters only in the id passed, so each list gets its own lookup.
 */
public val Activity.rv_home_qbank_history_test: RecyclerView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rv_home_qbank_history_test, RecyclerView::class.java) }

/**
 * Makes the same cast and call as the Activity form above, with the fragment as owner.
 */
public val Fragment.rv_home_qbank_history_test: RecyclerView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rv_home_qbank_history_test, RecyclerView::class.java) }

/**
 * Makes the same call the public forms build inline, with this container as owner.
 */
private val ViewContainer.rv_home_qbank_history_test: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_home_qbank_history_test, RecyclerView::class.java)
/**
 * Private ViewContainer forms skip the cast that the public Activity and Fragment forms need.
 */
private val ViewContainer.ssx_home_cl_qbank_test_bg: ConstraintLayout
  get() = findViewByIdCached(this, R.id.ssx_home_cl_qbank_test_bg, ConstraintLayout::class.java)

/**
 * Throws ClassCastException if the Activity is not a ViewContainer; the requested ConstraintLayout type
 * must match the widget declared under this id.
 */
public val Activity.ssx_home_cl_qbank_test_bg: ConstraintLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_home_cl_qbank_test_bg, ConstraintLayout::class.java) }

/**
 * Passing ConstraintLayout::class.java sets the return type to ConstraintLayout, matching the
 * declared property type.
 */
public val Fragment.ssx_home_cl_qbank_test_bg: ConstraintLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_home_cl_qbank_test_bg, ConstraintLayout::class.java) }
/**
 * The chapter label lookup runs against this container directly.
 */
private val ViewContainer.ssx_home_qbank_chapter_label: TextView
  get() = findViewByIdCached(this, R.id.ssx_home_qbank_chapter_label, TextView::class.java)

/**
 * The activity becomes the owner once the cast succeeds.
 */
public val Activity.ssx_home_qbank_chapter_label: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_home_qbank_chapter_label, TextView::class.java) }

/**
 * The fragment is both owner and receiver of the lookup.
 */
public val Fragment.ssx_home_qbank_chapter_label: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_home_qbank_chapter_label, TextView::class.java) }
/**
 * Reads the test label with no cast, since the receiver is already a ViewContainer.
 */
private val ViewContainer.ssx_home_qbank_test_label: TextView
  get() = findViewByIdCached(this, R.id.ssx_home_qbank_test_label, TextView::class.java)

/**
 * Passes the same id and TextView class as the private form.
 */
public val Activity.ssx_home_qbank_test_label: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_home_qbank_test_label, TextView::class.java) }

/**
 * Shares its id with the Activity form, so both resolve the same widget id.
 */
public val Fragment.ssx_home_qbank_test_label: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_home_qbank_test_label, TextView::class.java) }
/**
 * Each read calls findViewByIdCached again, with no field held here.
 */
private val ViewContainer.ssx_tv_free_qbank: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_free_qbank, TextView::class.java)

/**
 * Returns the free qbank TextView through the activity cast.
 */
public val Activity.ssx_tv_free_qbank: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_tv_free_qbank, TextView::class.java) }

/**
 * Ends the file with the last Fragment form, built like every other.
 */
public val Fragment.ssx_tv_free_qbank: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_tv_free_qbank, TextView::class.java) }
