/*
 * Exposes each view of one layout as a typed extension property, so callers read
 * `activity.ai_v_tv_name` instead of looking up an id by hand. Each id has three getters: one on
 * Activity, one on Fragment and a private one on ViewContainer. The Activity and Fragment getters
 * cast their receiver to ViewContainer and then take the same path as the private one. Every path
 * ends in one findViewByIdCached call that takes the owner, an R.id constant and the Class of the
 * declared view type. None of these properties has a backing field, so this file stores nothing
 * and every read goes back through that call.
 */
package kotlinx.android.synthetic.main.ai_view_learnreport_share

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.ai_class.view.CircularProgressView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * Each view id below gets three getters: one on Activity, one on Fragment, and a private one on
 * ViewContainer. All three resolve the same id to the same declared view type.
 */
val Activity.ai_report_share: ConstraintLayout
    get() {
        // The unchecked cast throws ClassCastException when this Activity is not a ViewContainer. Every
        // Activity getter in this file has the same precondition.
        val owner = this as ViewContainer
        // The owner is passed both as the receiver of the call and as its first argument. The
        // private ViewContainer getters put `this` in the same slot, so every route gives the
        // lookup the same three inputs.
        return owner.findViewByIdCached(owner, R.id.ai_report_share, ConstraintLayout::class.java)
    }

/**
 * Kotlin picks between the Activity and Fragment versions by the static type of the receiver. A
 * Fragment reference therefore always reaches this getter, even though a property of the same name
 * exists on Activity.
 */
val Fragment.ai_report_share: ConstraintLayout
    get() {
        // A Fragment that is not a ViewContainer fails here with ClassCastException before any lookup runs.
        // The Fragment getters only work on hosts of that type.
        val owner = this as ViewContainer
        // The Class literal makes the call return a ConstraintLayout. If the layout element behind
        // this id changes type, this literal and the property's declared type must change
        // together.
        return owner.findViewByIdCached(owner, R.id.ai_report_share, ConstraintLayout::class.java)
    }

/**
 * This receiver is already a ViewContainer, so it needs no cast and passes itself as the owner.
 */
private val ViewContainer.ai_report_share: ConstraintLayout
    get() = findViewByIdCached(this, R.id.ai_report_share, ConstraintLayout::class.java)

/**
 * This id uses the same three-getter pattern as ai_report_share, for a second ConstraintLayout.
 * Only the R.id constant tells these getters apart, so it is the one value to check when copying a
 * block.
 */
val Activity.ai_v_cl_progress: ConstraintLayout
    get() {
        // The cast runs on every read, not once. An extension property cannot keep state on the
        // Activity, so there is nowhere to store the cast result.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_cl_progress, ConstraintLayout::class.java)
    }

/**
 * Fragment version of ai_v_cl_progress. It has the same ClassCastException precondition as the
 * Fragment getter of ai_report_share.
 */
val Fragment.ai_v_cl_progress: ConstraintLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_cl_progress, ConstraintLayout::class.java)
    }

/**
 * Because this variant is private and top-level, only code in this file can reach it. The Activity
 * and Fragment variants are public.
 */
private val ViewContainer.ai_v_cl_progress: ConstraintLayout
    get() = findViewByIdCached(this, R.id.ai_v_cl_progress, ConstraintLayout::class.java)

val Activity.ai_v_cl_rank: ConstraintLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_cl_rank, ConstraintLayout::class.java)
    }

val Fragment.ai_v_cl_rank: ConstraintLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_cl_rank, ConstraintLayout::class.java)
    }

private val ViewContainer.ai_v_cl_rank: ConstraintLayout
    get() = findViewByIdCached(this, R.id.ai_v_cl_rank, ConstraintLayout::class.java)

val Activity.ai_v_cl_userinfo: ConstraintLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_cl_userinfo, ConstraintLayout::class.java)
    }

val Fragment.ai_v_cl_userinfo: ConstraintLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_cl_userinfo, ConstraintLayout::class.java)
    }

private val ViewContainer.ai_v_cl_userinfo: ConstraintLayout
    get() = findViewByIdCached(this, R.id.ai_v_cl_userinfo, ConstraintLayout::class.java)

/**
 * CircularProgressView comes from the app's own view package rather than the platform widgets used
 * elsewhere in this file. These getters depend on that class staying importable under the same
 * name.
 */
val Activity.ai_v_cp_progress: CircularProgressView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_cp_progress, CircularProgressView::class.java)
    }

val Fragment.ai_v_cp_progress: CircularProgressView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_cp_progress, CircularProgressView::class.java)
    }

/**
 * The ViewContainer variant asks for the same CircularProgressView class, so all three getters
 * hand back the same declared type.
 */
private val ViewContainer.ai_v_cp_progress: CircularProgressView
    get() = findViewByIdCached(this, R.id.ai_v_cp_progress, CircularProgressView::class.java)

/**
 * Typing the result as ImageView lets callers set drawables or scale types directly, with no cast
 * at the call site.
 */
val Activity.ai_v_img_linetime: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_img_linetime, ImageView::class.java)
    }

val Fragment.ai_v_img_linetime: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_img_linetime, ImageView::class.java)
    }

/**
 * Each ImageView id needs its own private getter as well. Adding an id means copying all three
 * getters and changing only the R.id constant in each.
 */
private val ViewContainer.ai_v_img_linetime: ImageView
    get() = findViewByIdCached(this, R.id.ai_v_img_linetime, ImageView::class.java)

val Activity.ai_v_img_rank: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_img_rank, ImageView::class.java)
    }

val Fragment.ai_v_img_rank: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_img_rank, ImageView::class.java)
    }

private val ViewContainer.ai_v_img_rank: ImageView
    get() = findViewByIdCached(this, R.id.ai_v_img_rank, ImageView::class.java)

/**
 * SimpleDraweeView is Fresco's image view. Declaring it here lets callers use its image-loading
 * methods, such as setImageURI, directly on the result.
 */
val Activity.ai_v_sd_head1: SimpleDraweeView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_sd_head1, SimpleDraweeView::class.java)
    }

val Fragment.ai_v_sd_head1: SimpleDraweeView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_sd_head1, SimpleDraweeView::class.java)
    }

private val ViewContainer.ai_v_sd_head1: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.ai_v_sd_head1, SimpleDraweeView::class.java)

/**
 * From here on, every TextView getter pairs one R.id constant with TextView::class.java, and
 * nothing else varies between the blocks.
 */
val Activity.ai_v_tv_bjp: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_bjp, TextView::class.java)
    }

val Fragment.ai_v_tv_bjp: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_bjp, TextView::class.java)
    }

private val ViewContainer.ai_v_tv_bjp: TextView
    get() = findViewByIdCached(this, R.id.ai_v_tv_bjp, TextView::class.java)

/**
 * ai_v_tv_bjpt has its own id, separate from ai_v_tv_bjp, so each of the two has its own lookup
 * call.
 */
val Activity.ai_v_tv_bjpt: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_bjpt, TextView::class.java)
    }

val Fragment.ai_v_tv_bjpt: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_bjpt, TextView::class.java)
    }

private val ViewContainer.ai_v_tv_bjpt: TextView
    get() = findViewByIdCached(this, R.id.ai_v_tv_bjpt, TextView::class.java)

/**
 * Worked trace: reading `fragment.ai_v_tv_name` first casts the fragment to ViewContainer. It then
 * calls findViewByIdCached(owner, R.id.ai_v_tv_name, TextView::class.java) and returns the result
 * as a TextView.
 */
val Activity.ai_v_tv_name: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_name, TextView::class.java)
    }

val Fragment.ai_v_tv_name: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_name, TextView::class.java)
    }

private val ViewContainer.ai_v_tv_name: TextView
    get() = findViewByIdCached(this, R.id.ai_v_tv_name, TextView::class.java)

/**
 * ai_v_tv_rank and ai_v_tv_ranknum are distinct ids with distinct getters. Reading one never runs
 * the other's lookup.
 */
val Activity.ai_v_tv_rank: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_rank, TextView::class.java)
    }

val Fragment.ai_v_tv_rank: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_rank, TextView::class.java)
    }

private val ViewContainer.ai_v_tv_rank: TextView
    get() = findViewByIdCached(this, R.id.ai_v_tv_rank, TextView::class.java)

val Activity.ai_v_tv_ranknum: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_ranknum, TextView::class.java)
    }

val Fragment.ai_v_tv_ranknum: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_ranknum, TextView::class.java)
    }

private val ViewContainer.ai_v_tv_ranknum: TextView
    get() = findViewByIdCached(this, R.id.ai_v_tv_ranknum, TextView::class.java)

/**
 * ai_v_tv_skp and ai_v_tv_skpt also form two independent blocks. Renaming one property does not
 * rename the other or its R.id constant.
 */
val Activity.ai_v_tv_skp: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_skp, TextView::class.java)
    }

val Fragment.ai_v_tv_skp: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_skp, TextView::class.java)
    }

private val ViewContainer.ai_v_tv_skp: TextView
    get() = findViewByIdCached(this, R.id.ai_v_tv_skp, TextView::class.java)

val Activity.ai_v_tv_skpt: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_skpt, TextView::class.java)
    }

val Fragment.ai_v_tv_skpt: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_skpt, TextView::class.java)
    }

private val ViewContainer.ai_v_tv_skpt: TextView
    get() = findViewByIdCached(this, R.id.ai_v_tv_skpt, TextView::class.java)

/**
 * Property names match the R.id names only because each getter spells the id out. The link is
 * explicit in the code, not derived from the name.
 */
val Activity.ai_v_tv_studytime: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_studytime, TextView::class.java)
    }

val Fragment.ai_v_tv_studytime: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_studytime, TextView::class.java)
    }

private val ViewContainer.ai_v_tv_studytime: TextView
    get() = findViewByIdCached(this, R.id.ai_v_tv_studytime, TextView::class.java)

/**
 * Two reads of `activity.ai_v_tv_time` in a row make two findViewByIdCached calls, because the
 * getter keeps no field of its own.
 */
val Activity.ai_v_tv_time: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_time, TextView::class.java)
    }

val Fragment.ai_v_tv_time: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_time, TextView::class.java)
    }

private val ViewContainer.ai_v_tv_time: TextView
    get() = findViewByIdCached(this, R.id.ai_v_tv_time, TextView::class.java)

/**
 * ai_v_tv_totaltime and ai_v_tv_totaltimeu are two separate TextView ids. Each one needs its own
 * trio of getters.
 */
val Activity.ai_v_tv_totaltime: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_totaltime, TextView::class.java)
    }

val Fragment.ai_v_tv_totaltime: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_totaltime, TextView::class.java)
    }

private val ViewContainer.ai_v_tv_totaltime: TextView
    get() = findViewByIdCached(this, R.id.ai_v_tv_totaltime, TextView::class.java)

val Activity.ai_v_tv_totaltimeu: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_totaltimeu, TextView::class.java)
    }

val Fragment.ai_v_tv_totaltimeu: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_totaltimeu, TextView::class.java)
    }

private val ViewContainer.ai_v_tv_totaltimeu: TextView
    get() = findViewByIdCached(this, R.id.ai_v_tv_totaltimeu, TextView::class.java)

/**
 * ai_v_tv_wxp follows the same pattern, and its Activity getter throws ClassCastException for any
 * Activity that is not a ViewContainer.
 */
val Activity.ai_v_tv_wxp: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_wxp, TextView::class.java)
    }

val Fragment.ai_v_tv_wxp: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_wxp, TextView::class.java)
    }

private val ViewContainer.ai_v_tv_wxp: TextView
    get() = findViewByIdCached(this, R.id.ai_v_tv_wxp, TextView::class.java)

val Activity.ai_v_tv_wxpt: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_wxpt, TextView::class.java)
    }

val Fragment.ai_v_tv_wxpt: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ai_v_tv_wxpt, TextView::class.java)
    }

private val ViewContainer.ai_v_tv_wxpt: TextView
    get() = findViewByIdCached(this, R.id.ai_v_tv_wxpt, TextView::class.java)

/**
 * Typing the result as RecyclerView lets callers attach an adapter and a layout manager without a
 * cast. The getter itself sets neither.
 */
val Activity.rlv_share_num_info: RecyclerView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.rlv_share_num_info, RecyclerView::class.java)
    }

val Fragment.rlv_share_num_info: RecyclerView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.rlv_share_num_info, RecyclerView::class.java)
    }

private val ViewContainer.rlv_share_num_info: RecyclerView
    get() = findViewByIdCached(this, R.id.rlv_share_num_info, RecyclerView::class.java)

/**
 * This last id uses a view_lr_ prefix instead of ai_v_, but it goes through the same cast and
 * lookup as every other block in this file.
 */
val Activity.view_lr_cl_time: ConstraintLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.view_lr_cl_time, ConstraintLayout::class.java)
    }

val Fragment.view_lr_cl_time: ConstraintLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.view_lr_cl_time, ConstraintLayout::class.java)
    }

/**
 * As with the other private variants, no cast is needed because the receiver is already the owner
 * passed to the lookup.
 */
private val ViewContainer.view_lr_cl_time: ConstraintLayout
    get() = findViewByIdCached(this, R.id.view_lr_cl_time, ConstraintLayout::class.java)
