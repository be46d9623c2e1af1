/*
 * Gives Activity and Fragment hosts typed properties for the twelve views of
 * recruit_activity_resume_down. Each id comes in three forms: an Activity property, a Fragment
 * property and a private ViewContainer property. Each read casts the host to ViewContainer, then
 * calls its findViewByIdCached with the host itself, the id and the expected class. These
 * properties hold no fields, so any state lives behind ViewContainer. Because they are inline, the
 * cast and lookup are copied into every call site.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume_down

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * The unchecked cast throws ClassCastException whenever this Activity does not also implement ViewContainer.
 * Only implementing hosts may read these properties.
 */
inline val Activity.et_name: EditText
	get() {
		val owner = this as ViewContainer
		// The same object is both the receiver and the first argument. The class literal is kept
		// equal to the declared property type, EditText here, so edits to either must change both.
		return owner.findViewByIdCached(owner, R.id.et_name, EditText::class.java)
	}

/**
 * The Fragment version follows the same rule: the Fragment itself must implement ViewContainer or the cast
 * fails before any lookup. Receiver type alone decides between this property and the Activity one
 * with the same name.
 */
inline val Fragment.et_name: EditText
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.et_name, EditText::class.java)
	}

/**
 * This private twin skips the cast because the receiver is already ViewContainer. Being private, it can only
 * be reached from this file, and the public accessors do not call it.
 */
private inline val ViewContainer.et_name: EditText
	get() = findViewByIdCached(this, R.id.et_name, EditText::class.java)

/**
 * The iv_qq trio repeats the et_name pattern. Only the id and the ImageView class change.
 */
inline val Activity.iv_qq: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_qq, ImageView::class.java)
	}

inline val Fragment.iv_qq: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_qq, ImageView::class.java)
	}

/**
 * This private ImageView form is reachable only inside this file, like the other private twins.
 */
private inline val ViewContainer.iv_qq: ImageView
	get() = findViewByIdCached(this, R.id.iv_qq, ImageView::class.java)

/**
 * iv_tip and tv_tip are separate ids with separate expected classes. This one is ImageView, the
 * later one TextView, so mixing up the names changes both arguments passed.
 */
inline val Activity.iv_tip: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_tip, ImageView::class.java)
	}

inline val Fragment.iv_tip: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_tip, ImageView::class.java)
	}

private inline val ViewContainer.iv_tip: ImageView
	get() = findViewByIdCached(this, R.id.iv_tip, ImageView::class.java)

inline val Activity.iv_wechat: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_wechat, ImageView::class.java)
	}

inline val Fragment.iv_wechat: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_wechat, ImageView::class.java)
	}

private inline val ViewContainer.iv_wechat: ImageView
	get() = findViewByIdCached(this, R.id.iv_wechat, ImageView::class.java)

/**
 * The tv_cancel Activity form throws ClassCastException before the lookup if the Activity does not
 * implement ViewContainer.
 */
inline val Activity.tv_cancel: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_cancel, TextView::class.java)
	}

inline val Fragment.tv_cancel: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_cancel, TextView::class.java)
	}

private inline val ViewContainer.tv_cancel: TextView
	get() = findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

/**
 * tv_down_tip is a different id from tv_tip, although both read as TextView.
 */
inline val Activity.tv_down_tip: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_down_tip, TextView::class.java)
	}

inline val Fragment.tv_down_tip: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_down_tip, TextView::class.java)
	}

private inline val ViewContainer.tv_down_tip: TextView
	get() = findViewByIdCached(this, R.id.tv_down_tip, TextView::class.java)

/**
 * tv_qq is the TextView counterpart of the ImageView iv_qq. They are distinct ids with different
 * declared types.
 */
inline val Activity.tv_qq: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_qq, TextView::class.java)
	}

inline val Fragment.tv_qq: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_qq, TextView::class.java)
	}

private inline val ViewContainer.tv_qq: TextView
	get() = findViewByIdCached(this, R.id.tv_qq, TextView::class.java)

inline val Activity.tv_tip: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_tip, TextView::class.java)
	}

inline val Fragment.tv_tip: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_tip, TextView::class.java)
	}

private inline val ViewContainer.tv_tip: TextView
	get() = findViewByIdCached(this, R.id.tv_tip, TextView::class.java)

/**
 * tv_wechat pairs with iv_wechat in the same way: a TextView id beside an ImageView id.
 */
inline val Activity.tv_wechat: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_wechat, TextView::class.java)
	}

inline val Fragment.tv_wechat: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_wechat, TextView::class.java)
	}

private inline val ViewContainer.tv_wechat: TextView
	get() = findViewByIdCached(this, R.id.tv_wechat, TextView::class.java)

/**
 * v_replace is typed as plain View and passes View::class.java. Callers see only View members
 * unless they cast it themselves.
 */
inline val Activity.v_replace: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_replace, View::class.java)
	}

inline val Fragment.v_replace: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_replace, View::class.java)
	}

private inline val ViewContainer.v_replace: View
	get() = findViewByIdCached(this, R.id.v_replace, View::class.java)

/**
 * The left and right share views are also plain View with separate ids. Reading one never resolves
 * the other.
 */
inline val Activity.v_share_left: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_share_left, View::class.java)
	}

inline val Fragment.v_share_left: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_share_left, View::class.java)
	}

private inline val ViewContainer.v_share_left: View
	get() = findViewByIdCached(this, R.id.v_share_left, View::class.java)

inline val Activity.v_share_right: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_share_right, View::class.java)
	}

inline val Fragment.v_share_right: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_share_right, View::class.java)
	}

/**
 * This private form closes the file. The ViewContainer receiver needs no cast, unlike the public
 * forms above.
 */
private inline val ViewContainer.v_share_right: View
	get() = findViewByIdCached(this, R.id.v_share_right, View::class.java)
