/*
 * Binds a list of GoodsBean courses into a RecyclerView and always adds one footer row after them.
 * getItemCount and getItemViewType sort rows into course rows and the footer. onCreateViewHolder
 * inflates either the footer holder or a SpecialSystemHolder, and hands the adapter's current
 * listener to the holder when it is created. onBindViewHolder passes each course to render, which
 * fills in badges, prices, the start-date status, up to three teachers and the action button.
 * render also sends taps to one of the listener's three callbacks. Set listener before any holders
 * are created, because each holder keeps the listener it was given.
 */
package com.android.duia.courses.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.duia.courses.R
import com.android.duia.courses.model.GoodsBean
import com.android.duia.courses.model.PayResult
import com.android.duia.courses.model.Result
import com.android.duia.courses.uitls.PicUrlUtils
import com.facebook.drawee.view.SimpleDraweeView
import session.UserSession
import java.util.Calendar
import java.util.Date

/**
 * The adapter reads data directly on every count, type and bind call, so any change to the list
 * needs a notify call before the RecyclerView sees it.
 */
class SpecialSystemCourseAdapter(var context: Context, var data: ArrayList<GoodsBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_NORMAL = 1
        const val VIEW_TYPE_FOOTER = 2
    }

    interface OnSpecialSystemItemClickedListener {

        fun go2ClassStudy(position: Int, data: GoodsBean)

        fun goDetailPage(position: Int, data: GoodsBean)

        fun getDirectly(position: Int, data: GoodsBean)


    }


    var listener: OnSpecialSystemItemClickedListener? = null


    /**
     * Both branches add exactly one footer row: an empty list gives 1 row, which is only the
     * footer, and 3 courses give 4 rows.
     */
    override fun getItemCount(): Int = if (data.size == 0) 1 else data.size + 1

    /**
     * The footer is the row just past the last course. For 3 courses that is position 3, and for
     * an empty list it is position 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == data.size) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    /**
     * Footer rows are never bound. Only course rows cast the holder and index into data, so
     * position is always below data.size here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            val viewHolder = holder as SpecialSystemHolder
            val item = data[position]
            viewHolder.render(position, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_FOOTER) {
            val view = LayoutInflater.from(context).inflate(R.layout.ssx_course_item_no_more, parent, false)
            PublicClassListAdapter.NoMoreHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.ssx_course_item_special_system_course, parent, false)
            SpecialSystemHolder(view, listener)
        }
    }

    /**
     * The listener is fixed when the holder is constructed. Assigning a new listener on the
     * adapter later does not reach holders that already exist.
     */
    class SpecialSystemHolder(view: View, private var listener: OnSpecialSystemItemClickedListener? = null) : RecyclerView.ViewHolder(view) {

        private var titleTag: ImageView = view.findViewById(R.id.ssx_course_iv_item_tag)

        private var title: TextView = view.findViewById(R.id.ssx_course_tv_item_title)
        private var status: TextView = view.findViewById(R.id.ssx_course_tv_item_status)
        private var paidNum: TextView = view.findViewById(R.id.ssx_course_tv_item_subscribe_num)

        private var price: TextView = view.findViewById(R.id.ssx_course_v_item_price)
        private var realPrice: TextView = view.findViewById(R.id.ssx_course_v_item_price_real)

        private var teacher1: TextView = view.findViewById(R.id.ssx_course_tv_item_teacher_name)
        private var teacher2: TextView = view.findViewById(R.id.ssx_course_tv_item_teacher_name1)
        private var teacher3: TextView = view.findViewById(R.id.ssx_course_tv_item_teacher_name2)

        private var teacherAvatar1: SimpleDraweeView = view.findViewById(R.id.ssx_course_iv_item_teacher_avatar)
        private var teacherAvatar2: SimpleDraweeView = view.findViewById(R.id.ssx_course_iv_item_teacher_avatar1)
        private var teacherAvatar3: SimpleDraweeView = view.findViewById(R.id.ssx_course_iv_item_teacher_avatar2)

        private var action: TextView = view.findViewById(R.id.ssx_course_tv_item_action)

        private var xieyiTag: ImageView = view.findViewById(R.id.ssx_course_tv_item_xieyi)
        private var baojiaTag: ImageView = view.findViewById(R.id.ssx_course_tv_item_baojia)

        /**
         * Time in milliseconds of the last tap the action button accepted. It starts at 0, so the
         * first tap always passes. It belongs to the holder, not the item, so it carries over when
         * the holder is rebound to another course.
         */
        var downloadOldTime: Long? = 0L

        @SuppressLint("SetTextI18n")
        fun render(position: Int, data: GoodsBean) {
            // courseType 0 with classCourseType 17 gets the qbankvip icon, any other courseType 0
            // gets the system-class icon, and every other courseType gets the special-course icon.
            var res = if (data.courseType == 0) {
                if (data.classCourseType == 17) {
                    R.drawable.ssx_course_ic_qbankvip_course
                } else {
                    R.drawable.ssx_course_ic_system_class
                }
            } else {
                R.drawable.ssx_course_ic_special_course
            }
            // classCourseType 17 hides the status line whatever the courseType is.
            if (data.classCourseType == 17) {
                status.visibility = View.GONE
            } else {
                status.visibility = View.VISIBLE
            }


            // Both badges start hidden, so an item with null tags shows neither.
            xieyiTag.visibility = View.GONE
            baojiaTag.visibility = View.GONE
            // Tag 13 controls one badge and tag 16 the other. Each is checked on its own, so an
            // item can show both, one or neither.
            data.tags?.run {
                if (contains(13))
                    xieyiTag.visibility = View.VISIBLE
                else
                    xieyiTag.visibility = View.GONE
                if (contains(16))
                    baojiaTag.visibility = View.VISIBLE
                else
                    baojiaTag.visibility = View.GONE
            }


            titleTag.setImageResource(res)
            title.text = data.name
            paidNum.text = "${data.respStuNum}人购买"

            // The price shown is costPrice, with a zero fraction dropped: 99.0 shows as "¥99" and
            // 99.5 as "¥99.5".
            realPrice.text = if (data.costPrice - data.costPrice.toInt() == 0f) "¥" + data.costPrice.toInt() else "¥" + data.costPrice

            // realPrice is formatted the same way and shown struck through as the original price.
            val originalPriceStr = if (data.realPrice - data.realPrice.toInt() == 0f) "¥" + data.realPrice.toInt() else "¥" + data.realPrice

            val spannableStringBuilder = SpannableStringBuilder(originalPriceStr)
            spannableStringBuilder.setSpan(StrikethroughSpan(), 0, originalPriceStr.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // The struck-through price is hidden when costPrice equals realPrice, so only an
            // actual discount shows two prices.
            price.visibility = if (data.costPrice == data.realPrice) View.GONE else View.VISIBLE
            price.text = spannableStringBuilder
            // If classStart is still in the future, the status shows the enrollment period and the
            // start month and day, padded to two digits. For example, enrollNum 3 with a start on
            // 5 March gives "第03期即将开课，03月05日". Any start in the past shows the in-progress text.
            if (System.currentTimeMillis() < data.classStart) {
                var clendar = Calendar.getInstance()
                clendar.time = Date(data.classStart)
                status.text = "第${if (data.enrollNum >= 10) data.enrollNum else "0" + data.enrollNum}期即将开课，${if (clendar.get(Calendar.MONTH) + 1 >= 10) clendar.get(Calendar.MONTH) + 1 else "0" + (clendar.get(Calendar.MONTH) + 1)}月${if (clendar.get(Calendar.DAY_OF_MONTH) >= 10) clendar.get(Calendar.DAY_OF_MONTH) else "0" + clendar.get(Calendar.DAY_OF_MONTH)}日"
            } else {
                status.text = "课程进行中"
            }
            // The background is set again on every bind, and the cast below relies on this shape
            // resource inflating to a GradientDrawable so its fill colour can be changed.
            action.setBackgroundResource(R.drawable.ssx_course_shape_green_bg)
            var grandient = action.background as GradientDrawable
            // The order of the cases matters. A purchased, unexpired course shows the study label
            // even if it has a price. Otherwise a positive costPrice shows buy in green, and
            // anything else is treated as free and shows the orange claim label.
            var colorId = when {
                data.purchased && !data.expired -> {
                    action.isEnabled = true
                    action.text = "学习"
                    R.color.primary_green_500
                }

                data.costPrice > 0f -> {
                    action.isEnabled = true
                    action.text = "购买"
                    R.color.primary_green_500
                }
                else -> {

                    // a claim still in progress keeps the button disabled; otherwise the stale result is cleared
                    action.isEnabled = when (data.payResult?.result) {
                        Result.ONGOING -> false
                        else -> {
                            data.payResult = null
                            true
                        }
                    }
                    action.text = "免费领取"
                    R.color.secondary_orange
                }

            }
            // The colour is resolved from the chosen colour resource ID and applied to the
            // button's fill.
            grandient.setColor(itemView.context.resources.getColor(colorId))


            // Teacher views start hidden, so an item with null teacherList shows no teachers.
            teacher1.visibility = View.GONE
            teacher2.visibility = View.GONE
            teacher3.visibility = View.GONE
            teacherAvatar1.visibility = View.GONE
            teacherAvatar2.visibility = View.GONE
            teacherAvatar3.visibility = View.GONE
            // No more than three teachers are shown, and entries after the third are ignored. A
            // null nickName falls back to the fixed placeholder name.
            data.teacherList?.run {
                var teacher1Value: String? = null;
                var teacher2Value: String? = null;
                var teacher3Value: String? = null;

                when (size) {
                    0 -> {
                        teacher1.visibility = View.GONE
                        teacher2.visibility = View.GONE
                        teacher3.visibility = View.GONE
                        teacherAvatar1.visibility = View.GONE
                        teacherAvatar2.visibility = View.GONE
                        teacherAvatar3.visibility = View.GONE
                    }
                    // With one teacher, only the first name and avatar are shown.
                    1 -> {
                        teacher1Value = this[0].nickName
                        teacher1Value = teacher1Value ?: "示例网老师"
                        teacher1.text = teacher1Value

                        teacher1.visibility = View.VISIBLE
                        teacher2.visibility = View.GONE
                        teacher3.visibility = View.GONE
                        teacherAvatar1.visibility = View.VISIBLE
                        teacherAvatar2.visibility = View.GONE
                        teacherAvatar3.visibility = View.GONE
                        // The avatar URL is built by PicUrlUtils.getPicUrl from the teacher's
                        // smallImg.
                        teacherAvatar1.setImageURI(PicUrlUtils.getPicUrl(this[0].smallImg))
                    }
                    // With two teachers, the first two slots are filled and the third stays
                    // hidden.
                    2 -> {
                        teacher1Value = this[0].nickName
                        teacher1Value = teacher1Value ?: "示例网老师"
                        teacher1.text = teacher1Value

                        teacher2Value = this[1].nickName
                        teacher2Value = teacher2Value ?: "示例网老师"
                        teacher2.text = teacher2Value


                        teacher1.visibility = View.VISIBLE
                        teacher2.visibility = View.VISIBLE
                        teacher3.visibility = View.GONE
                        teacherAvatar1.visibility = View.VISIBLE
                        teacherAvatar2.visibility = View.VISIBLE
                        teacherAvatar3.visibility = View.GONE
                        teacherAvatar1.setImageURI(PicUrlUtils.getPicUrl(this[0].smallImg))
                        teacherAvatar2.setImageURI(PicUrlUtils.getPicUrl(this[1].smallImg))
                    }
                    else -> {
                        // With three or more teachers, this branch fills all three slots from
                        // indices 0 to 2.
                        teacher1Value = this[0].nickName
                        teacher1Value = teacher1Value ?: "示例网老师"
                        teacher1.text = teacher1Value

                        teacher2Value = this[1].nickName
                        teacher2Value = teacher2Value ?: "示例网老师"
                        teacher2.text = teacher2Value


                        teacher3Value = this[2].nickName
                        teacher3Value = teacher3Value ?: "示例网老师"
                        teacher3.text = teacher3Value

                        teacher1.visibility = View.VISIBLE
                        teacher2.visibility = View.VISIBLE
                        teacher3.visibility = View.VISIBLE
                        teacherAvatar1.visibility = View.VISIBLE
                        teacherAvatar2.visibility = View.VISIBLE
                        teacherAvatar3.visibility = View.VISIBLE

                        teacherAvatar1.setImageURI(PicUrlUtils.getPicUrl(this[0].smallImg))
                        teacherAvatar2.setImageURI(PicUrlUtils.getPicUrl(this[1].smallImg))
                        teacherAvatar3.setImageURI(PicUrlUtils.getPicUrl(this[2].smallImg))
                    }
                }

            }

            // After the tap check, the route follows the same purchased and unexpired test used
            // for the label: study, then a direct free claim, then the detail page as the
            // fallback.
            action.setOnClickListener {
                var currentTime = System.currentTimeMillis()
                // ignore repeated taps within two seconds
                if (currentTime - downloadOldTime!! <= 2000) {
                    return@setOnClickListener
                } else {
                    downloadOldTime = currentTime
                    if (data.purchased && !data.expired) {
                        listener?.go2ClassStudy(position, data)

                    } else if (data.charge == 0 && data.activityType == 7 && data.startDate < System.currentTimeMillis() && data.activityStatus == 2) {
                        // The button is disabled only when a user is logged in. Marking payResult
                        // as ONGOING makes later binds keep the button disabled until the claim
                        // result changes.
                        action.isEnabled = !UserSession.isLoggedIn()
                        data.payResult = PayResult.ONGOING
                        listener?.getDirectly(position, data)
                    } else {
                        // This covers paid courses not yet bought and free courses that fail the
                        // claim conditions, such as an activity that has not started or has the
                        // wrong status.
                        listener?.goDetailPage(position, data)

                    }

                }


            }
            // Tapping anywhere else on the row always opens the detail page, even for purchased
            // courses, and has no tap delay.
            itemView.setOnClickListener {
                listener?.goDetailPage(position, data)
            }
        }
    }


}
