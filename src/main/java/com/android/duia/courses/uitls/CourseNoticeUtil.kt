/*
 * Builds one course reminder for the current user and SKU and sends it out as a broadcast.
 * refreshCourseNotice binds a CourseNoticeViewModel to an activity and asks it for today's public
 * classes. An observer on the view model's class list merges in-progress and upcoming entries from
 * the user's own classes and booked public classes. It then drops ids already stored in
 * preferences for that user and SKU and broadcasts the earliest one left. clickCourseNotice adds a
 * notice id to that stored set, so later passes skip it.
 */
package com.android.duia.courses.uitls

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.android.duia.courses.model.BroadCastEvent
import com.android.duia.courses.model.CourseNoticeBean
import com.android.duia.courses.model.PublicClassBean
import com.android.duia.courses.ui.CoursesMainFragment
import com.android.duia.courses.viewmodel.CourseNoticeViewModel
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.tool_core.utils.DateUtils2
import com.google.gson.GsonBuilder
import sku.SkuHelper2
import session.UserSession
import broadcast.LocalBroadcastHelper

class CourseNoticeUtil {

    companion object {

        /**
         * Shared by every caller through the companion object. refreshCourseNotice checks whether
         * myClassList still has observers to choose between rebinding and only refetching.
         */
        private var viewModel: CourseNoticeViewModel? = null

        /**
         * Runs again whenever the previous observer has gone with its activity's lifecycle;
         * otherwise refreshCourseNotice only refetches.
         */
        private fun init(activity: FragmentActivity) {
            viewModel = ViewModelProvider(activity)[CourseNoticeViewModel::class.java]
            viewModel?.fetchTodayPublicClasses(SkuHelper2.getSkuId(activity).toInt())
            // Runs each time myClassList emits while the activity is active. Public classes are
            // not observed: their current value is read here and is null if not yet loaded, which
            // leaves only own-class entries.
            viewModel?.myClassList?.observe(activity) { classList ->
                val noticeList = arrayListOf<CourseNoticeBean>()
                val todayBookedPublicClasses =
                    viewModel?.todayBookedPublicClasses?.value
                Log.d("CourseNoticeUtil", "todayBookedPublicClasses :" + todayBookedPublicClasses)
                // Own classes with status 2 become in-progress entries (ids ending in "Living").
                // Status 1 with isHasTodayCourse becomes an upcoming entry further down.
                val todayLivingMyClasses = classList.filter {
                    it.todayCourseStatus == 2
                }
                val todayLivingPublicClasses = todayBookedPublicClasses?.filter {
                    it.states == 1
                }
                //正在上课
                if (todayLivingMyClasses.isNotEmpty()) {
                    for (classBean in todayLivingMyClasses) {
                        // The id joins class id, tab index and "Living" with "&". A time of -1
                        // makes these entries sort ahead of every upcoming one and selects the
                        // in-progress text below.
                        noticeList.add(
                            CourseNoticeBean(
                                id = classBean.classId.toString() + "&" + CoursesMainFragment.myClassTabIndex + "&" + "Living",
                                type = 0,
                                publicClassBean = null,
                                aiClassBean = classBean,
                                time = -1,
                                false,
                            )
                        )
                    }
                }
                // Booked public classes with states 1 are in progress, and states 0 are upcoming.
                if (!todayLivingPublicClasses.isNullOrEmpty()) {
                    for (classBean in todayLivingPublicClasses) {
                        noticeList.add(
                            CourseNoticeBean(
                                id = classBean.id.toString() + "&" + CoursesMainFragment.publicClassTabIndex + "&" + "Living",
                                type = 1,
                                publicClassBean = classBean,
                                aiClassBean = null,
                                time = -1,
                                false,
                            )
                        )
                    }
                }
                //正在上课结束
                val todayUnStartedMyClasses = classList
                    .filter {
                        it.isHasTodayCourse && it.todayCourseStatus == 1
                    }.sortedBy {
                        it.todayCourseStartTime
                    }
                val todayUnStartedPublicClasses = todayBookedPublicClasses?.filter {
                    it.states == 0
                }?.sortedBy {
                    it.startDate
                }
                // Upcoming ids have no "Living" suffix, so dismissing one kind of notice for a
                // class does not hide the other. Both beans are null here, so the broadcast for an
                // upcoming entry carries no class JSON.
                if (todayUnStartedMyClasses.isNotEmpty()) {
                    for (classBean in todayUnStartedMyClasses) {
                        noticeList.add(
                            CourseNoticeBean(
                                id = classBean.classId.toString() + "&" + CoursesMainFragment.myClassTabIndex,
                                type = 0,
                                publicClassBean = null,
                                aiClassBean = null,
                                time = classBean.todayCourseStartTime,
                                false,
                            )
                        )
                    }
                }
                if (!todayUnStartedPublicClasses.isNullOrEmpty()) {
                    for (classBean in todayUnStartedPublicClasses) {
                        noticeList.add(
                            CourseNoticeBean(
                                id = classBean.id.toString() + "&" + CoursesMainFragment.publicClassTabIndex,
                                type = 1,
                                publicClassBean = null,
                                aiClassBean = null,
                                time = DateUtils2.combineDayAndTime(
                                    System.currentTimeMillis(),
                                    classBean.startTime
                                ),
                                false,
                            )
                        )
                    }
                }
                // Same key that clickCourseNotice writes to, so dismissals are kept per user and
                // per SKU.
                val key = BroadCastEvent.getCourseNoticeKey(
                    UserSession.getUserId().toInt(),
                    SkuHelper2.getSkuId(activity).toInt()
                )
                val noticedSet = PrefUtils.readStringSet(activity, key)
                Log.d("CourseNoticeUtil", "noticedSet :" + noticedSet)
                Log.d("CourseNoticeUtil", "noticeList :" + noticeList)

                // Already-dismissed ids are removed. The rest are sorted by time, then type, so on
                // equal times an own class (0) comes before a public class (1). Example: an own
                // class at 09:00 and a public class at 08:30 put the public class first, while any
                // in-progress entry (-1) beats both.
                val filteredNoticeList = if (noticedSet != null) {
                    noticeList.filter {
                        !(noticedSet.contains(it.id))
                    }.sortedWith(compareBy({ it.time }, { it.type }))
                } else {
                    noticeList.sortedWith(compareBy({ it.time }, { it.type }))
                }
                Log.d("CourseNoticeUtil", "noticeList filter :$filteredNoticeList")

                // Only the first entry is broadcast. If everything was dismissed or nothing is
                // scheduled, no broadcast is sent.
                if (filteredNoticeList.isNotEmpty()) {
                    // A negative time gives the in-progress text. Otherwise the start time is
                    // shown as HH:mm followed by "有课", e.g. "14:30有课".
                    val content = if (filteredNoticeList[0].time < 0) {
                        "正在上课"
                    } else {
                        DateUtils2.formatTime(
                            filteredNoticeList[0].time,
                            "HH:mm"
                        ) + "有课"
                    }
                    // The full notice id, not just a tab index, is passed as tabIndex and sent
                    // under COURSE_TAB_INDEX.
                    sendCourseNoticeBroadcast(
                        activity,
                        filteredNoticeList[0].id,
                        content,
                        filteredNoticeList[0].publicClassBean,
                        filteredNoticeList[0].aiClassBean,
                    )
                }
            }
        }

        private fun sendCourseNoticeBroadcast(
            activity: FragmentActivity,
            tabIndex: String,
            content: String,
            publicClassBean: PublicClassBean?,
            aiClassBean: ClassListBean?,
        ) {
            val intent = Intent("COURSE_NOTICE_ACTION")
            val bundle = Bundle()
            bundle.putString("COURSE_TAB_INDEX", tabIndex)
            bundle.putString("COURSE_NOTICE_CONTENT", content)
            // Each bean is sent as a JSON string. Its key is left out of the bundle when the bean
            // is null.
            publicClassBean?.let {
                val gson = GsonBuilder().create()
                bundle.putString(
                    "COURSE_NOTICE_PUBLIC_CLASS",
                    gson.toJson(it, PublicClassBean::class.java)
                )
            }
            aiClassBean?.let {
                val gson = GsonBuilder().create()
                bundle.putString(
                    "COURSE_NOTICE_AI_CLASS",
                    gson.toJson(it, ClassListBean::class.java)
                )
            }
            // Receivers must read the nested bundle under COURSE_BUNDLE_NAME to reach the keys
            // above.
            intent.putExtra("COURSE_BUNDLE_NAME", bundle)
            LocalBroadcastHelper.getInstance(activity).sendBroadcast(intent)
        }

        /**
         * Marks a notice id as dismissed for the current user and SKU. The stored set only grows,
         * and adding the same id twice has no effect.
         */
        fun clickCourseNotice(noticeId: String, context: Context) {
            val key = BroadCastEvent.getCourseNoticeKey(
                UserSession.getUserId().toInt(),
                SkuHelper2.getSkuId(context).toInt()
            )
            val set = PrefUtils.readStringSet(context, key) ?: mutableSetOf()
            // A new set is built and saved instead of changing the set that was read.
            val newSet = mutableSetOf(noticeId)
            newSet.addAll(set)
            PrefUtils.saveStringSet(context,key,newSet)
        }

        /**
         * Binds the view model and observer when none is live; otherwise only refreshes the public
         * classes and does not set up a second observer.
         */
        fun refreshCourseNotice(activity: FragmentActivity){
            // LiveData drops an observer when its owner is destroyed. So after the bound activity
            // is gone, init runs again with the new activity.
            if (viewModel==null || viewModel?.myClassList?.hasObservers() != true){
                init(activity)
            }else{
                // Only refetches. The notice is rebuilt only when myClassList emits again.
                viewModel?.fetchTodayPublicClasses(SkuHelper2.getSkuId(activity).toInt())
            }

        }

    }
}
