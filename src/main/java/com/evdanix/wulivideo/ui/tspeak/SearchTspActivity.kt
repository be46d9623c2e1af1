/*
 * Runs the video search screen: it shows saved search history as tappable tags, sends a query to
 * TSpeakSearchPresenter, and shows the results in a TSpeakFragmentNew2 together with a shared
 * full-screen video view. Pressing Enter or tapping a tag leads to search(), which sets loading
 * state 3; a successful callback switches to state 2, attaches the full-screen view, registers a
 * connectivity receiver once and swaps in a fresh result fragment. History is stored through
 * UserInfoHelper as a single string joined by STRIP_FLAG, and resetTag mirrors it into tags. A
 * no-wifi dialog can be raised by a TSpeakViewControlEvent or by a connectivity broadcast, and it
 * resumes whichever player is currently visible.
 */
package com.evdanix.wulivideo.ui.tspeak

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import com.evdanix.module_frame.wulivideo.IFullScreenVideoViewGet
import com.evdanix.module_frame.wulivideo.TSpeakExportHelper
import com.evdanix.module_frame.wulivideo.TSpeakViewControlEvent
import com.evdanix.tool_core.base.DActivity
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.UserInfoHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.wulivideo.core.view.FullScreenVideoView
import com.evdanix.wulivideo.core.view.ShortVideoView
import com.evdanix.wulivideo.dialog.TwoBtTitleDialog
import com.evdanix.wulivideo.helper.LoginHelper
import com.evdanix.wulivideo.helper.StatusBarHelper
import com.evdanix.wulivideo.helper.TextInputFilter
import com.evdanix.wulivideo.ui.tspeak.presenter.TSpeakSearchPresenter
import com.tencent.mars.xlog.Log
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import duia.duiaapp.wulivideo.R
import kotlinx.android.synthetic.main.tp_activity_search_video.*
import utils.DensityUtils
import network.NetworkUtils2
import sku.SkuHelper2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.gyf.immersionbar.BarHide

class SearchTspActivity : DActivity(), IFullScreenVideoViewGet, AndroidExtensions by AndroidExtensionsImpl() {
    /**
     * Separator between history entries in the stored string; an entry that contains this sequence
     * reloads as several tags.
     */
    private val STRIP_FLAG = "#@TP@#"
    /**
     * Cap on stored history entries, counting the new search, so at most the 5 newest older
     * entries are kept.
     */
    private val lengthMax = 6
    /**
     * Maximum character count of the search box, applied with an InputFilter.LengthFilter.
     */
    private val sizeMax = 50
    /**
     * History entries in their stored order, newest first; set to null by resetTag when nothing is
     * stored.
     */
    var tags: MutableList<String>? = ArrayList()
    /**
     * Tag text size in pixels (13sp), used to measure tag labels in getLinkString.
     */
    private var tw = 0
    /**
     * Widest a tag label may be before it is shortened with "...".
     */
    private var linkWidth = 0
    var skuId: Long = 0
    var tpsearchPresenter: TSpeakSearchPresenter? = null
    var tSpeakFragment: TSpeakFragmentNew2? = null
    /**
     * Created and registered on the first search that returns videos, and unregistered in
     * onDestroy.
     */
    private var mNetworkChangedReceiver: BroadcastReceiver? = null
    /**
     * Shared full-screen player from TSpeakExportHelper; while it is visible, Back and the wifi
     * dialog act on it instead of the fragment.
     */
    var tp_screenvideoview: FullScreenVideoView? = null


    override fun findView(inflateView: View?, savedInstanceState: Bundle?) {
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.tp_activity_search_video
    }

    override fun hidenStatusBar() {
        // Hides the status bar without fitting system windows; showStatusBar restores the white
        // bar with dark icons.
        mImmersionBar?.fitsSystemWindows(false)?.hideBar(BarHide.FLAG_HIDE_STATUS_BAR)?.init()
    }

    override fun initDataAfterView() {
        // Opens in history mode, loading the saved tags.
        changeState(1)
    }

    override fun initDataBeforeView() {
        TSpeakExportHelper.getInstance().isSmallVideoShow(true)
        mImmersionBar?.fitsSystemWindows(false)?.statusBarColor(R.color.white)?.statusBarDarkFont(true)?.hideBar(BarHide.FLAG_SHOW_BAR)?.init()
        StatusBarHelper.setStatusBarViewHeight(v_t_bar)
        skuId = SkuHelper2.getSkuId(this)
        tpsearchPresenter = TSpeakSearchPresenter()
        val wm = DensityUtils.getScreenWidth(this)
        tw = DensityUtils.sp2px(this, 13f)
        // Screen width minus 50dp of margins; for example, a 1080px screen at density 3 gives 1080
        // - 60 - 90 = 930px.
        linkWidth = wm - DensityUtils.dp2px(this, 20f) - DensityUtils.dp2px(this, 30f)
    }

    override fun initListener() {
        ViewClickHelper.setClickListener(tv_cancel, this)
        ViewClickHelper.setClickListener(iv_del, this)
        ViewClickHelper.setClickListener(iv_search_his_del, this)
        // TextInputFilter runs first, then the 50-character limit.
        et_search.filters = arrayOf<InputFilter>(TextInputFilter(), InputFilter.LengthFilter(sizeMax))
        et_search.setOnTouchListener { v, event ->
            et_search.isCursorVisible = true
            // Moves the caret to the end of the trimmed text so a touch does not leave it inside
            // trailing spaces; returning false lets the EditText still handle the touch.
            if (CommonUtils2.isTextNotEmpty(et_search.text.toString().trimEnd())) {
                et_search.setSelection(et_search.getText().toString().trimEnd().length)
            }
            false
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Text made only of whitespace counts as empty, so the clear icon stays hidden.
                iv_del.visibility = if (!TextUtils.isEmpty(et_search.getText().toString().trimEnd())) View.VISIBLE else View.GONE
            }
        })
        et_search.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                val search = et_search.text.toString().trimEnd()
                if (CommonUtils2.isTextNotEmpty(search)) {
                    // Builds the new history: the query first, then older tags that differ from
                    // it, until lengthMax entries are reached. For example, with tags a,b,c,d,e,f
                    // and query c, the saved order is c,a,b,d,e,f.
                    val temp = StringBuffer()
                    temp.append(search)
                    var size = 1
                    if (CommonUtils2.isListNotEmpty(tags)) {
                        for (tag in tags!!) {
                            if (size < lengthMax) {
                                if (tag != search) {
                                    temp.append(STRIP_FLAG)
                                    temp.append(tag)
                                    size += 1
                                }
                            } else {
                                break
                            }
                        }
                    }
                    // History is saved before the request, but the tag view only refreshes the
                    // next time changeState(1) runs.
                    UserInfoHelper.saveSearchHistory(temp.toString())
                    search(search)
                } else {
                    // An empty query returns to the history view and shows a toast.
                    changeState(1)
                    ToastHelper.showToast("搜索内容不能为空！")
                }
            }
            false
        }
    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
    }

    override fun onBackPressed() {
        if (tp_screenvideoview != null && tp_screenvideoview!!.visibility == View.VISIBLE) {
            // Back first closes a visible full-screen player with its exit animation; only
            // otherwise does it leave with result code 9.
            TSpeakExportHelper.getInstance().exitAnimate(tp_screenvideoview)
        } else {
            setResult(9, intent)
            finish()
        }
    }

    override fun onClick(v: View?) {
        // Each click first drops focus and hides the keyboard.
        removeFocus()
        val id = v?.id
        if (id == R.id.tv_cancel) {
            // Cancel finishes without calling setResult, unlike Back.
            finish()
        } else if (id == R.id.iv_del) {
            // Clearing the text returns to history mode and removes the current result fragment.
            et_search.setText("")
            changeState(1)
            if (tSpeakFragment != null) {
                supportFragmentManager.beginTransaction().remove(tSpeakFragment!!).commit()
                tSpeakFragment = null
            }
        } else if (id == R.id.iv_search_his_del) {
            // The confirm dialog appears only when history exists; confirming stores an empty
            // history so that resetTag hides the history panel.
            if (CommonUtils2.isListNotEmpty(tags)) {
                TwoBtTitleDialog.newInstance(true, false, Gravity.CENTER)
                        .setLeftText("取消")
                        .setRightText("确认")
                        .setRightColor(R.color.cl_47c88a)
                        .setTitle("确认删除全部搜索历史？")
                        .setRightClickListener {
                            UserInfoHelper.saveSearchHistory("")
                            changeState(1)
                        }.show(supportFragmentManager, "")
            }
        }
    }

    private fun removeFocus() {
        et_search.clearFocus()
        et_search.isCursorVisible = false
        CommonUtils2.hideSoftInput(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver exists only after a search has returned videos, which is why it is checked
        // before unregistering.
        if (mNetworkChangedReceiver != null) unregisterReceiver(mNetworkChangedReceiver)
    }

    /**
     * Runs on the main thread and reacts only to the no-wifi action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TSpeakViewControlEvent) {
        if (event.action == TSpeakViewControlEvent.TSPEAK_ACTION_SHOW_NO_WIFI_DIALOG) {
            showAutoPlayWifiDialog()
        }
    }

    private var mWifiDialog: TwoBtTitleDialog? = null

    private fun showAutoPlayWifiDialog() {
        // Does nothing while a dialog is visible; otherwise it builds a new dialog.
        if (mWifiDialog != null && mWifiDialog!!.isVisible()) return
        mWifiDialog = TwoBtTitleDialog.newInstance(false, false, Gravity.CENTER)
                .setLineCount(3)
                .setTitle("当前为非wifi环境，继续播放会消耗手机流量")
                .setRightClickListener {
                    // The choice is checked when the button is pressed, so it follows whichever
                    // player is visible then.
                    val isKeTang = tp_screenvideoview != null && tp_screenvideoview!!.visibility == View.VISIBLE
                    // Global flag that also makes checkWifiState skip all later prompts.
                    ShortVideoView.allowPlayWithoutWifi = true

                    if (isKeTang)
                        tp_screenvideoview?.shortVieoView?.startPlayback()
                    else
                        tSpeakFragment?.resumeVideoPlayback()
                }
        // The isAdded check stops the same dialog instance from being shown twice.
        if (mWifiDialog != null && !mWifiDialog!!.isAdded()) {
            mWifiDialog!!.show(supportFragmentManager, "NO_WIFI_DIALOG")
        }
    }

    /**
     * 1 = history, 2 = results, 3 = loading or empty state only; any other value is ignored.
     */
    private fun changeState(state: Int) {
        when (state) {
            1 -> {
                // resetTag decides whether the history panel shows, depending on whether history
                // is stored.
                resetTag()
                cl_result.visibility = View.GONE
            }
            2 -> {
                cl_history.visibility = View.GONE
                cl_result.visibility = View.VISIBLE
            }
            3 -> {
                cl_history.visibility = View.GONE
                cl_result.visibility = View.GONE
                state_search.visibility = View.VISIBLE
                // Returns early so that state_search stays visible, unlike states 1 and 2.
                return
            }
            else -> return
        }
        state_search.visibility = View.GONE
    }

    private fun resetTag() {
        // Reloads history from storage and rebuilds the tag adapter each time.
        val local = UserInfoHelper.getSearchHistory()
        if (CommonUtils2.isTextNotEmpty(local)) {
            cl_history.visibility = View.VISIBLE
            tags = local.split(STRIP_FLAG).toMutableList()
            tfl_tag.setAdapter(object : TagAdapter<String>(tags) {
                override fun getView(parent: FlowLayout, position: Int, `object`: String): View {
                    @SuppressLint("InflateParams") val tagView = View.inflate(parent.context, R.layout.tp_view_search_video_tag, null)
                    val tv_tag = tagView.findViewById<TextView>(R.id.tv_search_tag)
                    tv_tag.text = getLinkString(`object`)
                    return tagView
                }
            })
            // Tapping a tag searches again but does not reorder the saved history; only the Enter
            // key saves it.
            tfl_tag.setOnTagClickListener { view1: View?, position: Int, parent1: FlowLayout? ->
                et_search.setText(tags!![position])
                search(tags!![position])
                true
            }
        } else {
            // With tags null, the next Enter saves only the new query.
            tags = null
            cl_history.visibility = View.GONE
        }
    }

    /**
     * Keeps the whole string if it fits within linkWidth. Otherwise it drops characters from the
     * end until prefix + "..." is narrower than linkWidth, and returns "" if the text is empty or
     * even a one-character prefix does not fit.
     */
    private fun getLinkString(link: String): String {
        val paint = TextPaint()
        paint.textSize = tw.toFloat()
        if (!TextUtils.isEmpty(link)) {
            if (paint.measureText(link) <= linkWidth) return link
            val len = link.length
            for (j in len - 1 downTo 1) {
                val temp = link.substring(0, j)
                val t = "$temp..."
                if (paint.measureText(t) < linkWidth) return t
            }
        }
        return ""
    }

    private fun search(searchData: String) {
        // Hides the keyboard and shows the loading state before calling the presenter
        // asynchronously.
        removeFocus()
        changeState(3)
        state_search.showLoading()
        tpsearchPresenter?.getSearchData(skuId.toInt(), LoginHelper.getInstance().getUserId(), searchData) { searchList, netStatus ->
            if (netStatus == -1 || netStatus == -2) {
                state_search.showEmpty(R.drawable.tc_ketang_status_emtry, "暂无数据", "", null)
                return@getSearchData
            }
            if (netStatus != 0) {
                return@getSearchData
            }
            // A list that is null or has no videos falls through to the empty view.
            if (searchList?.videos != null && searchList.videos!!.size > 0) {
                changeState(2)
                val constraint_search = FBIA(R.id.constraint_search) as ConstraintLayout
                tp_screenvideoview = TSpeakExportHelper.getInstance().getFullScreenVideoView(this) as FullScreenVideoView?
                if (tp_screenvideoview != null) {
                    //加一个view
                    if (tp_screenvideoview!!.parent != null) {
                        // A view can have only one parent, so the shared player is detached from
                        // its previous container before it is added here.
                        val viewGroup = tp_screenvideoview!!.parent as ViewGroup
                        viewGroup.removeView(tp_screenvideoview)
                    }
                    tp_screenvideoview!!.layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT)
                    try {
                        // addView throws IllegalStateException if the view still has a parent;
                        // that case is caught and the view is not added.
                        constraint_search.addView(tp_screenvideoview)
                        Log.e("SearchTspActivity", "已将添加过师说的view了")
                    } catch (ignored: IllegalStateException) {
                    }
                }

                // A new fragment for each search; its callback sets the top bars' elevation to 0
                // while a video plays and to 0.5 otherwise.
                tSpeakFragment = TSpeakFragmentNew2()
                tSpeakFragment?.setVideoPlayCallback { isPlaying ->
                    if (isPlaying) {
                        v_t_bar?.elevation = 0f
                        con_search_top?.elevation = 0f
                    } else {
                        v_t_bar?.elevation = 0.5f
                        con_search_top?.elevation = 0.5f
                    }
                }
                // Registered at most once; every connectivity-change broadcast runs
                // checkWifiState.
                if (mNetworkChangedReceiver == null) {
                    mNetworkChangedReceiver = object : BroadcastReceiver() {
                        override fun onReceive(context: Context?, intent: Intent?) {
                            checkWifiState()
                        }
                    }
                    val filter = IntentFilter()
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                    registerReceiver(mNetworkChangedReceiver, filter)
                }
                val bundle = Bundle()
                // The result list goes to the fragment as a Serializable argument.
                bundle.putSerializable("searchList", searchList)
                tSpeakFragment?.arguments = bundle
                // Each search's new fragment replaces the previous one's results in frame_search_tp.
                supportFragmentManager.beginTransaction().replace(R.id.frame_search_tp, tSpeakFragment!!).commit()
            } else {
                // Shown when the request succeeded but returned no videos.
                state_search.showEmpty(R.drawable.tc_ketang_status_emtry, "暂无数据", "", null)
            }
        }
    }

    override fun showStatusBar() {
        mImmersionBar?.fitsSystemWindows(false)?.statusBarColor(R.color.white)?.statusBarDarkFont(true)?.hideBar(BarHide.FLAG_SHOW_BAR)?.init()
    }

    internal fun checkWifiState() {
        // Once the user has allowed mobile-data playback, no further checks are made.
        if (ShortVideoView.allowPlayWithoutWifi) return
        //如果非wifi
        if (!NetworkUtils2.isWifiConnected(AppContextHelper.getContext())) {
            // Prompts only when a non-wifi network is connected; with no network at all, nothing
            // happens. Playback in the fragment is paused while the dialog is shown.
            if (NetworkUtils2.isNetworkConnected(AppContextHelper.getContext())) {//如果网络有用，就弹框
                showAutoPlayWifiDialog()
                tSpeakFragment?.pauseVideoPlayback()
            }
        }
    }


}
