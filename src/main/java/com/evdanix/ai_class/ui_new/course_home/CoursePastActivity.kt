/*
 * Shows the recorded-course home for one class and routes the student to recorded lessons, other
 * classes' recordings, teacher dialogue files or an extension page. A ClassListBean read from the
 * intent is handed to CoursePastPresenter together with callbacks. The presenter then drives the
 * screen through those callbacks: it reveals extra entries, chooses between the two function
 * layouts and refreshes the title tip. initView reads the presenter's tip text, so it relies on
 * initDataBeforeView having built the presenter first. Taps land in onClick, where network-gated
 * entries fall through to one shared error toast when offline.
 */
package com.evdanix.ai_class.ui_new.course_home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.evdanix.ai_class.ui.addofflinecache.view.VideoAndPdfCacheActivity

import androidx.core.content.ContextCompat

import com.evdanix.ai_class.R
import com.evdanix.ai_class.dialog.ClassExpireDateDialog
import com.evdanix.ai_class.dialog.OtherCoursePastLGDialog
import com.evdanix.ai_class.hepler.AiClassHelper
import com.evdanix.ai_class.hepler.UrlHostHelper
import com.evdanix.ai_class.ui_new.course_home.presenter.CoursePastPresenter
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.module_frame.ai_class.TeacherDialogueBean
import com.evdanix.tool_core.base.DActivity
import com.evdanix.tool_core.dialog.TwoBtTitleContentDialog
import com.evdanix.tool_core.helper.IntentFactory
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix.tool_core.utils.NetworkUtils
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.gyf.immersionbar.ImmersionBar
import network.NetworkUtils2

class CoursePastActivity : DActivity() {

    /**
     * Never null after initDataBeforeView, which substitutes an empty bean when the intent carries
     * none.
     */
    var classListBean: ClassListBean? = null
    var presenter: CoursePastPresenter? = null
    /**
     * Set by the showMsEntrance callback, the same one that reveals cl_func_ms, and forwarded
     * unchanged as "dialogueBeans".
     */
    var msList: ArrayList<TeacherDialogueBean>? = null

    var iv_title_back_white: View? = null
    var tv_title_name: TextView? = null
    var tv_title_num: TextView? = null
    var tv_title_tip: TextView? = null
    var iv_title_tip: View? = null
    var cl_two_function: View? = null
    var iv_func_right: View? = null
    var iv_func_left: View? = null
    var sv_more_func: View? = null
    var cl_func_main: View? = null
    var cl_func_other: View? = null
    var cl_func_ms: View? = null
    var cl_func_yanqi: View? = null
    var pfl_course_past: ProgressFrameLayout? = null

    override fun findView(view: View?, bundle: Bundle?) {
        iv_title_back_white = FBIA(R.id.iv_title_back_white)
        tv_title_name = FBIA(R.id.tv_title_name) as TextView?
        tv_title_num = FBIA(R.id.tv_title_num) as TextView?
        tv_title_tip = FBIA(R.id.tv_title_tip) as TextView?
        iv_title_tip = FBIA(R.id.iv_title_tip)
        cl_two_function = FBIA(R.id.cl_two_function)
        iv_func_right = FBIA(R.id.iv_func_right)
        iv_func_left = FBIA(R.id.iv_func_left)
        sv_more_func = FBIA(R.id.sv_more_func)
        cl_func_main = FBIA(R.id.cl_func_main)
        cl_func_other = FBIA(R.id.cl_func_other)
        cl_func_ms = FBIA(R.id.cl_func_ms)
        cl_func_yanqi = FBIA(R.id.cl_func_yanqi)
        pfl_course_past = FBIA(R.id.pfl_course_past) as ProgressFrameLayout?
    }

    override fun getCreateViewLayoutId() = R.layout.ai_activity_course_past


    override fun initDataBeforeView() {
        val intent = intent
        val bundleExtra = intent.getBundleExtra("scheme")
        // A bean nested in a "scheme" bundle takes priority; the plain "classBean" extra is only
        // read when that bundle is absent.
        classListBean = if (bundleExtra != null) bundleExtra.getParcelable<ClassListBean>("classBean") else intent.getParcelableExtra<ClassListBean>("classBean")
        // finish() does not stop the rest of setup, so the empty bean keeps the later
        // classListBean!! accesses from throwing while the activity closes.
        if (classListBean == null) {
            classListBean = ClassListBean()
            finish()
        }

        presenter = CoursePastPresenter(classListBean,
                resetTitleTip = { resetTitleTip() },
                showExtensionEntrance = { cl_func_yanqi?.visibility = View.VISIBLE },
                showMsEntrance = { list ->
                    msList = list
                    cl_func_ms?.visibility = View.VISIBLE
                },
                showFunc = { findClassDate ->
                    pfl_course_past?.hideLoading()
                    if (findClassDate) {
                        sv_more_func?.visibility = View.VISIBLE
                        cl_two_function?.visibility = View.GONE
                    } else {
                        sv_more_func?.visibility = View.GONE
                        cl_two_function?.visibility = View.VISIBLE
                    }
                },
                classStatusResult = { type ->
                    if (type == 0) {
                        val dialog: TwoBtTitleContentDialog = TwoBtTitleContentDialog.newInstance(true, true, Gravity.CENTER)
                        dialog.setTitleColor(R.color.cl_AB7A44).setTitle("当前班级录播课已下架")
                                .setContent("请点击“自主重修”选择其他班级进行学习")
                                .setContentGravity(Gravity.CENTER)
                                .setCancelListener { dialog.dismiss() }
                                .setConfirmText("自主重修")
                                .setConfirmListener { UrlHostHelper.jumpToPrivilegeWap(this, 2, classListBean!!.classId, classListBean!!.classStudentId.toLong()) }
                                .show(supportFragmentManager, null)
                    } else {
                        AiClassHelper.jumpAddOfflineCacheActivity(this, classListBean!!.classId, classListBean, null, true)
                    }
                })
    }

    override fun initDataAfterView() {
        // When offline, no presenter request is made, so none of its callbacks fire. The screen
        // falls back to the two-button layout, matching showFunc(false).
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showToast("网络不给力，请检查网络设置")
            pfl_course_past?.hideLoading()
            sv_more_func?.visibility = View.GONE
            cl_two_function?.visibility = View.VISIBLE
            return
        } else {
            // The loading view stays up until showFunc hides it.
            pfl_course_past?.showLoading()
        }

        // Both requests go out one after the other, and their results come back only through the
        // callbacks given to the presenter.
        presenter?.getClassDateInfo()
        presenter?.getTeacherDialogueList(classListBean!!.classId, classListBean!!.skuId)
    }

    override fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        // This first chain sets a white status bar and switches off navigation-bar handling.
        mImmersionBar.fitsSystemWindows(true).statusBarColor(com.evdanix.tool_core.R.color.cl_ffffff).navigationBarEnable(false).navigationBarWithKitkatEnable(false).init()
        // Runs after the first init, so its dark font and status-bar color are applied last.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColorInt(ContextCompat.getColor(this, R.color.cl_13110f)).init()
    }

    override fun initListener() {
        ViewClickHelper.bindClick(iv_title_back_white, this)
        ViewClickHelper.bindClick(iv_func_right, this)
        ViewClickHelper.bindClick(iv_func_left, this)
        ViewClickHelper.bindClick(cl_func_main, this)
        ViewClickHelper.bindClick(cl_func_other, this)
        ViewClickHelper.bindClick(cl_func_ms, this)
        ViewClickHelper.bindClick(cl_func_yanqi, this)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        tv_title_name?.text = classListBean?.classTypeTitle
        tv_title_num?.text = classListBean?.classNo
        tv_title_tip?.text = presenter?.getCourseTip()
        // The tip arrow starts hidden. Tip clicks are also not bound in initListener, so the tip
        // stays inert until resetTitleTip finds isShowMore true.
        iv_title_tip?.visibility = View.GONE
    }


    /**
     * Branches that return skip the toast at the end. The left-entry branch runs its own offline
     * check and returns either way. The cl_func_ms and cl_func_yanqi branches fall through to the
     * toast only when offline. The right-entry branch opens its dialog first and then also reaches
     * the toast when offline.
     */
    override fun onClick(view: View?) {
        when {
            R.id.iv_title_back_white == view?.id -> {
                this.onBackPressed()
                return
            }
            R.id.tv_title_tip == view?.id || R.id.iv_title_tip == view?.id -> {
                showDateInfoDialog()
                return
            }
            R.id.iv_func_left == view?.id || R.id.cl_func_main == view?.id -> {
                // This branch checks with CommonUtils2 and shows its own message, then returns
                // before the shared toast.
                if (!com.evdanix.tool_core.utils.CommonUtils2.isNetworkConnected()) {
                    com.evdanix.tool_core.helper.ToastHelper.showToast("世界上最遥远的距离就是没有网,检查设置!")
                    return
                }
                // The outcome arrives later through the classStatusResult callback.
                presenter?.getClassStatus()
                return
            }
            R.id.iv_func_right == view?.id || R.id.cl_func_other == view?.id -> {
                // The dialog opens even when offline, and the shared toast then follows it.
                showOtherCoursePastDialog()
                if (NetworkUtils2.isNetworkAvailable(this)) {
                    return
                }
            }
            R.id.cl_func_ms == view?.id -> {
                if (NetworkUtils2.isNetworkAvailable(this)) {
                    val intent2 = Intent(this, VideoAndPdfCacheActivity::class.java)
                    intent2.putExtra("downType", 2)
                    intent2.putExtra("learnParamBean", AiClassHelper.getLearnParamBean(classListBean, null))
                    // msList may still be null here if the presenter never called showMsEntrance.
                    intent2.putParcelableArrayListExtra("dialogueBeans", msList)
                    startActivity(intent2)
                    return
                }
            }
            R.id.cl_func_yanqi == view?.id -> {
                if (NetworkUtils2.isNetworkAvailable(this)) {
                    // The target comes from IntentFactory's numeric code rather than a class. The
                    // extras carry the ids along with the whole bean.
                    val intent = IntentFactory.createIntent(0xf070, null)
                    intent.putExtra("h5js", 0)
                    intent.putExtra("projectType", 2)
                    intent.putExtra("skuId", classListBean?.skuId)
                    intent.putExtra("classStudentId", classListBean?.classStudentId)
                    intent.putExtra("classId", classListBean?.classId)
                    intent.putExtra("classListBean", classListBean)
                    startActivity(intent)
                    return
                }
            }
            else -> return
        }

        ToastHelper.showToast("网络连接异常，请检查您的网络")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the base class has finished its own teardown.
        presenter?.destory()
    }

    /**
     * 重置提示框
     */
    fun resetTitleTip() {
        // Uses !! on views and presenter, so it must only run after findView and
        // initDataBeforeView.
        tv_title_tip!!.text = presenter!!.getCourseTip()
        if (presenter!!.isShowMore) {
            iv_title_tip!!.visibility = View.VISIBLE
            // Binding the tip views routes their taps to onClick, which opens showDateInfoDialog.
            // Binding null in the else branch makes both views inert again.
            ViewClickHelper.bindClick(tv_title_tip, this)
            ViewClickHelper.bindClick(iv_title_tip, this)
        } else {
            iv_title_tip!!.visibility = View.GONE
            ViewClickHelper.bindClick(tv_title_tip, null)
            ViewClickHelper.bindClick(iv_title_tip, null)
        }
    }

    /**
     * 其他班次录播课信息
     */
    private fun showOtherCoursePastDialog() {
        // The label is two yy.MM.dd dates from the presenter's warranty range, joined by a hyphen
        // inside full-width parentheses.
        val dialog = OtherCoursePastLGDialog.create(classListBean!!.classId, classListBean!!.classStudentId, classListBean!!.classTypeId, "（" + DateUtils2.formatDate(presenter!!.warrantyStart, "yy.MM.dd") + "-" + DateUtils2.formatDate(presenter!!.warrantyEnd, "yy.MM.dd") + "）")
        dialog.show(supportFragmentManager, "")
    }

    /**
     * 直播课期限、重修服务期弹窗
     */
    private fun showDateInfoDialog() {
        // allowGua equal to 1 selects the wording of both lines; any other value, or missing info,
        // takes the other wording.
        val isGua = presenter?.classShortInfo?.allowGua == 1
        var classOver = ""
        var classDeadLine = ""
        // The live-course line is built only for a positive classEnd; otherwise it stays empty.
        // With isGua set, a prefix goes in front of the date sentence.
        if ((presenter?.classShortInfo?.classEnd ?: 0L) > 0) {
            classOver = if (isGua) "本期" else ""
            classOver += ("直播课至" + DateUtils2.formatTimestamp(presenter?.classShortInfo?.classEnd ?: 0L) + "结课")
        }
        classDeadLine = presenter?.classShortInfo?.let {
            // The end date comes from deadLine when isGua is set and from classStopTime otherwise.
            // Missing classShortInfo leaves this line empty.
            if (isGua) "重修服务期如满足延期条件，至" + DateUtils2.formatTimestamp(it.deadLine) else "重修服务期至" + DateUtils2.formatTimestamp(it.classStopTime)
        } ?: ""
        // Joins the class type title and class number with a hyphen, taken from the presenter's
        // info rather than from classListBean.
        val classNo = presenter?.classShortInfo?.classTypeTitle + "-" + presenter?.classShortInfo?.classNo
        val expireDateDialog = ClassExpireDateDialog.newInstance()
        expireDateDialog.setExpireInfo(classOver, classDeadLine, classNo)
        expireDateDialog.show(supportFragmentManager, "")
    }

}
