/*
 * Builds a full-screen popup for one class and fills it from a ClassListBean: the course title, up
 * to three teachers, a one-line or two-line tip, a progress row and a pin button. initPop inflates
 * the layout and returns the PopupWindow. resetPopData then writes a bean's data into a view that
 * holds the same view ids. Inside resetPopData the type branch runs first, then several later
 * checks that call showTip and showProgress again, so the last matching check decides the final
 * text and visibility. The private helpers only look views up by id in the given view and set
 * their text or visibility, keeping no state of their own.
 */
package com.evdanix.ai_class.ui.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdanix.ai_class.R
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.helper.TimeHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix.tool_core.utils.UrlUtils
import com.facebook.drawee.view.SimpleDraweeView
import utils.DensityUtils
import util.ImagePathHelper

/**
 * Every member sits in the companion object, so callers use ClassTopHelper.initPop and
 * ClassTopHelper.resetPopData without creating an instance.
 */
class ClassTopHelper {

    companion object {

        /**
         * 进度条
         */
        @SuppressLint("SetTextI18n")
        private fun showProgress(process: Int, isShow: Boolean, view: View, progressTitle: String) {
            // Both conditions must hold, so a negative process hides the row even when isShow is
            // true; for example, process -1 with isShow true takes the else branch.
            if (isShow && process >= 0) {
                view.findViewById<View>(R.id.tv_pop_pb_tip).visibility = View.VISIBLE
                view.findViewById<View>(R.id.tv_pop_pb_name).visibility = View.VISIBLE
                view.findViewById<View>(R.id.pb_pop_progress).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tv_pop_pb_tip).text = "$process%"
                view.findViewById<TextView>(R.id.tv_pop_pb_name).text = progressTitle
                // The max is reset to 100 on each call, so process is treated as a percentage; the
                // text shows the raw number, so 120 reads "120%".
                view.findViewById<ProgressBar>(R.id.pb_pop_progress).max = 100
                view.findViewById<ProgressBar>(R.id.pb_pop_progress).progress = process
            } else {
                // Hiding leaves the old text and progress in place, and a later visible call
                // overwrites them.
                view.findViewById<View>(R.id.tv_pop_pb_tip).visibility = View.GONE
                view.findViewById<View>(R.id.tv_pop_pb_name).visibility = View.GONE
                view.findViewById<View>(R.id.pb_pop_progress).visibility = View.GONE
            }
        }

        /**
         * 显示tip信息
         */
        @SuppressLint("CutPasteId", "SetTextI18n")
        private fun showTip(
            context: Context,
            view: View,
            nextLiveType: Int,
            tip: String,
            time: String,
        ) {
            // The line budget is a fixed 290dp, converted to px so it can be compared with the
            // measured text widths.
            val screenWidth = DensityUtils.dp2px(context, 290f)//可用宽度
            val paddingWidth = DensityUtils.dp2px(context, 71f)//左右padding值
            //先获取文字长度
            val nextNameLength =
                if (CommonUtils2.isNotEmpty(tip)) (view.findViewById<TextView>(R.id.tv_pop_tip_max).paint.measureText(
                    tip
                )) else 0f
            var nextTimeLength = 0f
            // The 18dp gap between tip and time is added only when there is a time to show.
            val timeSpace = if (CommonUtils2.isNotEmpty(time)) {
                nextTimeLength = view.findViewById<TextView>(R.id.tv_pop_time_max).paint.measureText(time)
                DensityUtils.dp2px(context, 18f)
            } else 0

            val iconWidth: Int//小图标宽值
            //nextLiveType 直播图标类型，2模考直播，3假课直播
            if (nextLiveType > 0) {
                iconWidth = DensityUtils.dp2px(context, 28f)
                view.findViewById<View>(R.id.iv_pop_mokao).visibility = View.VISIBLE
                if (nextLiveType == 2)
                    view.findViewById<ImageView>(R.id.iv_pop_mokao).setImageResource(R.drawable.ai_v468_ic_mokao)
                if (nextLiveType == 3)
                    view.findViewById<ImageView>(R.id.iv_pop_mokao).setImageResource(R.drawable.ai_v468_ic_jiake)
            } else {
                view.findViewById<View>(R.id.iv_pop_mokao).visibility = View.GONE
                iconWidth = 0
            }
            //宽度足够时tip和time显示在同一行
            if (screenWidth > nextNameLength + nextTimeLength + timeSpace + iconWidth + paddingWidth) {
                view.findViewById<View>(R.id.tv_pop_tip_max).visibility = View.GONE
                view.findViewById<View>(R.id.tv_pop_time_max).visibility = View.GONE
                view.findViewById<View>(R.id.tv_pop_tip).visibility = View.VISIBLE
                // A tip containing the VIP text is joined to the time with no space, while others
                // use three spaces, so an empty time leaves trailing spaces.
                if (CommonUtils2.isNotEmpty(tip) && tip.contains("VIP服务期至")) {
                    view.findViewById<TextView>(R.id.tv_pop_tip).text = tip + time
                } else {
                    view.findViewById<TextView>(R.id.tv_pop_tip).text = "$tip   $time"
                }

            } else {
                // When the text is too wide, tip and time move to their own views and the
                // single-line view is hidden.
                view.findViewById<View>(R.id.tv_pop_tip_max).visibility = View.VISIBLE
                view.findViewById<View>(R.id.tv_pop_time_max).visibility = View.VISIBLE
                view.findViewById<View>(R.id.tv_pop_tip).visibility = View.GONE
                view.findViewById<TextView>(R.id.tv_pop_tip_max).text = ""+tip
                view.findViewById<TextView>(R.id.tv_pop_time_max).text = time
            }
        }

        /**
         * 保有状态
         */
        @SuppressLint("CutPasteId")
        private fun showWarrantyInfo(view: View, tip: String) {
            // The text goes into the progress title view, and the percentage and bar are hidden;
            // the tip views are not touched.
            view.findViewById<View>(R.id.tv_pop_pb_name).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_pop_pb_name).text = tip
            view.findViewById<View>(R.id.tv_pop_pb_tip).visibility = View.GONE
            view.findViewById<View>(R.id.pb_pop_progress).visibility = View.GONE
        }

        fun initPop(context: Context, listener: PopupWindow.OnDismissListener): PopupWindow {
            val view: View = View.inflate(context, R.layout.ai_pop_class_top, null)
            // -1 is MATCH_PARENT for width and height, and true makes the window focusable.
            val popupWindow = PopupWindow(
                view, -1,
                -1
                , true
            )
            // 设置背景颜色
            popupWindow.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.cl_99000000
                    )
                )
            )
            //设置可触摸弹出框
            popupWindow.isTouchable = true
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true
            // The caller's listener runs on every dismissal, including the tap handled below.
            popupWindow.setOnDismissListener(listener)
            //空白区域点击关闭pop
            ViewClickHelper.setOnClick(view.findViewById<View>(R.id.fl_pop_root)) {
                popupWindow.dismiss()
            }
            return popupWindow
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun resetPopData(
            context: Context,
            view: View,
            bean: ClassListBean,
            clickListener: BaseClickListener,
        ) {
            // The block still reads fields through bean explicitly, so the receiver of run is not
            // relied on.
            bean.run {
                view.findViewById<TextView>(R.id.tv_pop_course_name).text = bean.classTypeTitle
                //老师图片
                val teacherImgs = mutableListOf<SimpleDraweeView>()
                teacherImgs.add(view.findViewById(R.id.sdv_pop_teacher_img_1))
                teacherImgs.add(view.findViewById(R.id.sdv_pop_teacher_img_2))
                teacherImgs.add(view.findViewById(R.id.sdv_pop_teacher_img_3))
                //老师名字
                val teacherNames = mutableListOf<TextView>()
                teacherNames.add(view.findViewById(R.id.tv_pop_teacher_name_1))
                teacherNames.add(view.findViewById(R.id.tv_pop_teacher_name_2))
                teacherNames.add(view.findViewById(R.id.tv_pop_teacher_name_3))
                // With an empty teacher list the three slots are not touched, so a reused view
                // keeps the visibility from its previous bean.
                if (CommonUtils2.isListNotEmpty(bean.teacherInfo)) {
                    // Only three slots exist. Two teachers fill slots 0 and 1 and hide slot 2, and
                    // any teachers past the third are ignored.
                    for (index in 0..2) {
                        if (index < bean.teacherInfo.size) {
                            teacherImgs[index].visibility = View.VISIBLE
                            teacherNames[index].visibility = View.VISIBLE
                            // A blank teacher name falls back to a fixed display name.
                            val teacherName =
                                if (CommonUtils2.isNotEmpty(bean.teacherInfo[index].teacherName)) bean.teacherInfo[index].teacherName else "星河学堂讲师"
                            teacherNames[index].text = teacherName
                            // The view's layout width and height are passed as the size, and the
                            // default teacher drawable is passed twice.
                            ImagePathHelper.loadImage(
                                context,
                                teacherImgs[index],
                                Uri.parse(UrlUtils.getFullUrl(bean.teacherInfo[index].teacherPicUrl)),
                                teacherImgs[index].layoutParams.width,
                                teacherImgs[index].layoutParams.height,
                                context.resources.getDrawable(R.drawable.tc_v468_ic_class_list_teacher_def),
                                context.resources.getDrawable(R.drawable.tc_v468_ic_class_list_teacher_def),
                                true,
                                0,
                                0,
                                0
                            )
                        } else {
                            teacherImgs[index].visibility = View.GONE
                            teacherNames[index].visibility = View.GONE
                        }
                    }//循环完
                }
                // The progress label depends only on hasAllCourseStatus being 2.
                val progressTitle = if (bean.hasAllCourseStatus == 2) "学习进度" else "授课进度"
                if (bean.type == 1) {
                    //刷新正在上的课程
                    var courseTime = ""
                    var courseLiveStatus = 0
                    var courseTitle = "直播课已结束"
                    if (bean.isHasTodayCourse) {//当前有课的时候，直播完成时的状态
                        // If today's course has status 3 and there is no next start time, showTip
                        // is not called and the tip stays as it was.
                        if (bean.todayCourseStatus == 3) {
                            if (bean.isHasNextCourseStartTime) {
                                courseTime = DateUtils2.formatCourseTime(
                                    bean.nextCourseStartTime,
                                    bean.nextCourseEndTime
                                )
                                courseLiveStatus = bean.nextLiveType
                                courseTitle = bean.nextCourseName
                                showTip(context, view, courseLiveStatus, courseTitle, courseTime)
                            }
                        } else {
                            courseTime = DateUtils2.formatCourseTime(
                                bean.todayCourseStartTime,
                                bean.todayCourseEndTime
                            )
                            // Both today's and the next course take their icon type from
                            // nextLiveType.
                            courseLiveStatus = bean.nextLiveType
                            courseTitle = bean.todayCourseName
                            showTip(context, view, courseLiveStatus, courseTitle, courseTime)
                        }
                    } else {
                        if (bean.isHasNextCourseStartTime) {
                            courseTime = DateUtils2.formatCourseTime(
                                bean.nextCourseStartTime,
                                bean.nextCourseEndTime
                            )
                            courseLiveStatus = bean.nextLiveType
                            courseTitle = bean.nextCourseName
                            //刷新正在上的课程
                            showTip(context, view, courseLiveStatus, courseTitle, courseTime)
                        }
                    }
                    // Type 1 always tries to show the progress row; showProgress still hides it
                    // when process is negative.
                    showProgress(bean.process, true, view, progressTitle)
                } else if (bean.type == 2) {  //没有课，刷新进度
                    // Type 2 shows the fixed ended text with no icon and no time.
                    showTip(context, view, 0, "直播课已结束", "")
                    showProgress(bean.process, true, view, progressTitle)
                } else if (bean.type == 3) {
                    //预约分班状态
                    val nextTitle: String
                    // apStatus values 0 to 3 each set a fixed message (3 an empty one) and hide
                    // progress. Any other value except -1 only hides progress, and -1 changes
                    // nothing.
                    when (bean.apStatus) {
                        0 -> {
                            nextTitle = "本课程需要老师开启预约分班"
                            showTip(context, view, 0, nextTitle, "")
                            showProgress(bean.process, false, view, progressTitle)
                        }
                        1 -> {
                            nextTitle = "请通过预约分班选择合适的班级"
                            showTip(context, view, 0, nextTitle, "")
                            showProgress(bean.process, false, view, progressTitle)
                        }
                        2 -> {
                            nextTitle = "您已预约分班"
                            showTip(context, view, 0, nextTitle, "")
                            showProgress(bean.process, false, view, progressTitle)
                        }
                        3 -> {
                            nextTitle = ""
                            showTip(context, view, 0, nextTitle, "")
                            showProgress(bean.process, false, view, progressTitle)
                        }
                        else -> if (bean.apStatus != -1) {
                            showProgress(bean.process, false, view, progressTitle)
                        }
                    }

                } else if (bean.type == 4) {
                    //分期
                    if (bean.payTermsStatus == 1) {
                        if (bean.isNeedPayNextTerms) {
                            // A pay date not yet passed yields the "expired, pay to continue"
                            // text, otherwise the "past last payment time" text.
                            val nextTitle: String = if (bean.payTermsDate >= TimeHelper.getCurrentTime()) {
                                "本班级分期已过期，请补款后继续学习"
                            } else {
                                "本班级已过最后支付时间，不能继续学习"
                            }
                            // The tip is set only while payTermsStatus is 1 and another term is
                            // due, but progress is hidden for every type 4 bean.
                            showTip(context, view, 0, nextTitle, "")
                        }
                    }
                    showProgress(bean.process, false, view, progressTitle)

                } else if (bean.type == 5) {
                    //休学
                    if (bean.dropoutStatus == 1) {
                        // The end date's dashes become slashes, so a yyyy-MM-dd value is shown as
                        // yyyy/MM/dd.
                        var dropoutStatus = bean.dropOutEndDate
                        dropoutStatus = dropoutStatus.replace("-", "/")
                        showTip(context, view, 0, "休学中，${dropoutStatus}休学到期", "")
                    }
                    showProgress(bean.process, false, view, progressTitle)
                } else if (bean.type == 6) {
                    //班级已过期 type=6
                    showTip(context, view, 0, "班级已过期", "")
                    // Type 6 is excluded from the later override checks, so its expired text
                    // survives them unless suspend or classCourseType 17 applies.
                    showProgress(bean.process, false, view, progressTitle)
                }
                //没有直播课的时，根据 hasAllCourseStatus 判断是否显示
                if (bean.hasAllCourseStatus == 2 && bean.type != 6) {
                    // This override replaces any tip from the type branch with an empty one and
                    // shows progress again; with empty input the tip view holds only the
                    // three-space separator.
                    showTip(context, view, 0, "", "")
                    showProgress(bean.process, true, view, progressTitle)
                }

                //班级暂停时提示无法进入
                if (bean.suspend == 1) {
                    // The suspend message replaces the tip but leaves the progress row as the
                    // earlier steps set it.
                    showTip(context, view, 0, "本班级暂时无法进入，请联系教务", "")
                }
                if (bean.classCourseType == 11 && bean.type != 6) {
                    //是"服务期至" 还是 “重修服务期至”
                    val courseStopTime = if (bean.courseType == 1) {
                        "服务期至" + DateUtils2.getClassEndDate(bean.classStopTime)
                    } else {
                        "重修服务期至" + DateUtils2.getClassEndDate(bean.classStopTime)
                    }
                    // A type 1 class with nextLiveType above 1 keeps its course tip and shows the
                    // service date in the progress row. Otherwise the date becomes the tip and
                    // progress is hidden.
                    if (bean.type == 1 && bean.nextLiveType > 1) {
                        showWarrantyInfo(view, courseStopTime)
                    } else {
                        showTip(context, view, 0, courseStopTime, "")
                        showProgress(bean.process, false, view, progressTitle)
                    }
                }
                if (bean.classCourseType == 17) {
                    // This check runs last among the tip updates, so for classCourseType 17 the
                    // VIP date wins over suspend and every earlier message.
                    val nextTime = DateUtils2.getVipQbankclassEndDate(bean.classStopTime)
                    // Passing this exact tip makes showTip join it to the date without spaces when
                    // they fit on one line.
                    showTip(context, view, 0, "VIP服务期至", nextTime)
                    showProgress(bean.process, false, view, progressTitle)
                }


                //置顶按钮
                view.findViewById<TextView>(R.id.tv_pop_bt).text =
                    if (bean.isTop() == 0) {
                        "置顶课程"
                    } else {
                        "取消置顶"
                    }
                // isTop() of 0 means unpinned: the button offers pinning and the pin icon is
                // hidden; any other value offers unpinning and shows the icon.
                view.findViewById<View>(R.id.iv_pop_top).visibility =
                    if (bean.isTop() == 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                //置顶
                ViewClickHelper.setOnClick(view.findViewById<View>(R.id.tv_pop_bt), clickListener)
            }
        }
    }

}
