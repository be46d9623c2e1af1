/*
 * Typed getters expose twelve views by resource id to code in an Activity or Fragment. Each public
 * getter casts its receiver to ViewContainer and calls that container's findViewByIdCached. It
 * passes the container both as receiver and as the first argument, together with the id and the
 * expected class. The getters hold no state of their own, and no order of calls is required.
 */
package kotlinx.android.synthetic.main.lv_fragment_chatview

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.evdanix.novicetips.PromptView
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R
import duia.living.sdk.core.widget.LivingSideViewPager

// The Activity or Fragment itself acts as the Kace view cache owner.
val Activity.pv_guide_tolight: PromptView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.pv_guide_tolight, PromptView::class.java) }
/**
 * The unchecked cast throws ClassCastException for any Fragment that does not implement ViewContainer.
 * Calling this from a plain Fragment fails at runtime, not at compile time.
 */
val Fragment.pv_guide_tolight: PromptView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.pv_guide_tolight, PromptView::class.java) }
/**
 * The private overload takes ViewContainer as the receiver, so code in this file can look views up without
 * an Activity or Fragment cast. It is not visible outside this file, so other files must go
 * through the Activity or Fragment form.
 */
private val ViewContainer.pv_guide_tolight: PromptView
    get() = findViewByIdCached(this, R.id.pv_guide_tolight, PromptView::class.java)
/**
 * The Activity getters use the same unchecked cast as the Fragment ones. An Activity that does not
 * implement ViewContainer therefore also throws ClassCastException on first access.
 */
val Activity.il_layout: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.il_layout, View::class.java) }
/**
 * let is used because findViewByIdCached is a member of ViewContainer and can only be reached
 * after the cast. The cast value is then passed twice, as receiver and as the first argument.
 */
val Fragment.il_layout: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.il_layout, View::class.java) }
private val ViewContainer.il_layout: View
    get() = findViewByIdCached(this, R.id.il_layout, View::class.java)
/**
 * LivingSideViewPager comes from this SDK's widget package. The class token and the declared type
 * must name it the same way, because the getter returns the result typed as that class.
 */
val Activity.charfragment_viewpager: LivingSideViewPager
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.charfragment_viewpager, LivingSideViewPager::class.java) }
val Fragment.charfragment_viewpager: LivingSideViewPager
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.charfragment_viewpager, LivingSideViewPager::class.java) }
private val ViewContainer.charfragment_viewpager: LivingSideViewPager
    get() = findViewByIdCached(this, R.id.charfragment_viewpager, LivingSideViewPager::class.java)
val Activity.pv_guide_consult: PromptView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.pv_guide_consult, PromptView::class.java) }
val Fragment.pv_guide_consult: PromptView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.pv_guide_consult, PromptView::class.java) }
private val ViewContainer.pv_guide_consult: PromptView
    get() = findViewByIdCached(this, R.id.pv_guide_consult, PromptView::class.java)
/**
 * The pv_guide_ getters share one type and differ only in suffix. A mixed-up R.id constant among
 * them still compiles and returns whichever PromptView carries that id.
 */
val Activity.pv_guide_data: PromptView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.pv_guide_data, PromptView::class.java) }
val Fragment.pv_guide_data: PromptView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.pv_guide_data, PromptView::class.java) }
private val ViewContainer.pv_guide_data: PromptView
    get() = findViewByIdCached(this, R.id.pv_guide_data, PromptView::class.java)
/**
 * Every id in this file gets three matching getters: Activity, Fragment and private ViewContainer. Adding a
 * view means writing all three with the same id and class.
 */
val Activity.lin_kou: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.lin_kou, LinearLayout::class.java) }
val Fragment.lin_kou: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.lin_kou, LinearLayout::class.java) }
private val ViewContainer.lin_kou: LinearLayout
    get() = findViewByIdCached(this, R.id.lin_kou, LinearLayout::class.java)
/**
 * iv_kou1_face and iv_kou2_face share a type and differ by one character. When editing either,
 * check both the property name and the R.id constant.
 */
val Activity.iv_kou1_face: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_kou1_face, ImageView::class.java) }
val Fragment.iv_kou1_face: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_kou1_face, ImageView::class.java) }
private val ViewContainer.iv_kou1_face: ImageView
    get() = findViewByIdCached(this, R.id.iv_kou1_face, ImageView::class.java)
val Activity.iv_kou2_face: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_kou2_face, ImageView::class.java) }
val Fragment.iv_kou2_face: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_kou2_face, ImageView::class.java) }
private val ViewContainer.iv_kou2_face: ImageView
    get() = findViewByIdCached(this, R.id.iv_kou2_face, ImageView::class.java)
/**
 * This view is typed as plain View, so the class token is View::class.java. Narrowing it means
 * changing the Activity, Fragment and private getters together.
 */
val Activity.v_halfShadow: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_halfShadow, View::class.java) }
val Fragment.v_halfShadow: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_halfShadow, View::class.java) }
private val ViewContainer.v_halfShadow: View
    get() = findViewByIdCached(this, R.id.v_halfShadow, View::class.java)
/**
 * rl_layout and il_layout are separate ids with different declared types: RelativeLayout here and
 * View above.
 */
val Activity.rl_layout: RelativeLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_layout, RelativeLayout::class.java) }
val Fragment.rl_layout: RelativeLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_layout, RelativeLayout::class.java) }
private val ViewContainer.rl_layout: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_layout, RelativeLayout::class.java)
val Activity.pv_guide_shareJF: PromptView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.pv_guide_shareJF, PromptView::class.java) }
val Fragment.pv_guide_shareJF: PromptView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.pv_guide_shareJF, PromptView::class.java) }
private val ViewContainer.pv_guide_shareJF: PromptView
    get() = findViewByIdCached(this, R.id.pv_guide_shareJF, PromptView::class.java)
/**
 * This is the last id in the file. A new view goes after this triple and follows the same
 * three-getter shape.
 */
val Activity.pv_guide_tonight: PromptView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.pv_guide_tonight, PromptView::class.java) }
val Fragment.pv_guide_tonight: PromptView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.pv_guide_tonight, PromptView::class.java) }
/**
 * The private form skips the cast because its receiver is already a ViewContainer, so it cannot
 * throw ClassCastException.
 */
private val ViewContainer.pv_guide_tonight: PromptView
    get() = findViewByIdCached(this, R.id.pv_guide_tonight, PromptView::class.java)
