/*
 * Loads today's booked public classes and then the user's class list, and publishes each as
 * LiveData for the UI. fetchTodayPublicClasses runs its request on the io scheduler and delivers
 * the result on the main thread. It always chains fetchMyClassList afterwards, whether the first
 * request succeeds or fails, so the class list loads only after the public-class call ends.
 * onCleared cancels a pending public-class request.
 */
package com.android.duia.courses.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.duia.courses.model.PublicClassBean
import com.android.duia.courses.net.CourseHelper
import com.android.duia.courses.ui.CoursesMainFragment
import com.android.duia.courses.ui.SSXCourseAIClassFragment
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.MVPModelCallbacks

import session.UserSession

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CourseNoticeViewModel : ViewModel() {

    /**
     * Created on first access; observers see no value until a fetch completes.
     */
    val todayBookedPublicClasses by lazy {
        MutableLiveData<List<PublicClassBean>>()
    }
    val myClassList by lazy {
        MutableLiveData<List<ClassListBean>>()
    }

    private val disposables = CompositeDisposable()

    fun fetchTodayPublicClasses(userId: Int) {
        val disposable = CourseHelper
            .makeRequest()
            .getTodayPublicClass(userId, 1, UserSession.getUserId().toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // keep only the classes whose state is 1 (booked)
                todayBookedPublicClasses.value = it.resInfo?.let {
                    // If resInfo is null, the LiveData receives null here, whereas the error
                    // branch posts an empty list.
                    ArrayList<PublicClassBean>().apply {
                        it.forEach {
                            if (it.state == 1) add(it)
                        }
                    }
                }
                // Runs only after the booked list is posted, so the two LiveData values arrive in
                // that order.
                fetchMyClassList()
            },{
                todayBookedPublicClasses.value = arrayListOf()
                fetchMyClassList()
            })
        // Tracking the subscription lets onCleared dispose it, so no result is posted after the
        // ViewModel ends.
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private fun fetchMyClassList() {
        AiClassFrameHelper.getClassListByNet(object : MVPModelCallbacks<Any?> {

            // Both failure paths post an empty list, so observers always get a value.
            override fun onError(e: Throwable?) {
                myClassList.value = arrayListOf()
            }

            override fun onException(result: BaseModel<Any?>?) {
                myClassList.value = arrayListOf()
            }

            override fun onSuccess(o: Any?) {
                val classList = ArrayList<ClassListBean>()
                // Reads the list held by AiClassFrameHelper once the network call reports success.
                AiClassFrameHelper.getClassList()?.forEach {
                    // Keeps only classes whose skuId is in skuLimitation; when skuLimitation is
                    // null the test is null == true, which is false, so every class is dropped.
                    if (CoursesMainFragment.skuLimitation?.toSet()?.contains(it.skuId) == true) classList.add(it)
                }
                if (SSXCourseAIClassFragment.systemClassEnable) {
                    myClassList.value = classList
                } else {
                    // For example, a class with courseType 2 and classCourseType 17 is kept, but
                    // one with courseType 2 and classCourseType 5 is dropped.
                    myClassList.value = classList.filter {
                        it.courseType == 1 || it.classCourseType == 17
                    }
                }
            }
        })
    }
}
