/*
 * Builds a practice or exam paper from user choices and hands it to the answer screen. At setup
 * the ViewModel loads training data for AppInfo.subjectId; requestDataLivaData then shows the form
 * and fills the right-hand drawer's question-type grid. Saving the drawer sets titleIds, the seek
 * bar's minimum (seekImpose) and the summary text in editText2; the three filter rows set
 * forPractice, frequence and difficulty. A start button calls initParams, which writes everything
 * into the shared params map, and asks the ViewModel for a paper. requestTitlesLivaData then
 * either warns that questions will be topped up or goes straight to the answer screen and
 * finishes.
 */
package com.evdanix.qbank.ui.training

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.training.QbankTopicTrainingGvAdapter
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.answer.PaperEntity
import com.evdanix.qbank.bean.training.QbankTopicTrainingEntity
import com.evdanix.qbank.ui.training.viewmodel.QbankTopicTrainingViewModel
import com.evdanix.qbank.view.QbankCommonDialog

/**
 * 组卷练习
 */
class QbankTopicTrainingActivity : QbankBaseActivity() {

    lateinit var drawerLayout: DrawerLayout
    lateinit var ll1tv1: TextView
    lateinit var ll1tv2: TextView
    lateinit var ll1tv3: TextView
    lateinit var ll1tv4: TextView
    lateinit var ll2tv1: TextView
    lateinit var ll2tv2: TextView
    lateinit var ll2tv3: TextView
    lateinit var ll2tv4: TextView
    lateinit var ll2tv5: TextView
    lateinit var ll3tv1: TextView
    lateinit var ll3tv2: TextView
    lateinit var ll3tv3: TextView
    lateinit var ll3tv4: TextView
    /**
     * Comma-joined ids from the drawer adapter with the last character dropped. Only a drawer save
     * that reaches that step assigns it, and initParams reads it as titleTypes.
     */
    lateinit var titleIds: String

    lateinit var seekText: TextView
    lateinit var clearIv: ImageView
    lateinit var seekBar: SeekBar
    lateinit var seekLL: LinearLayout
    lateinit var seekDot2: View
    lateinit var seekDot3: View
    lateinit var editText1: EditText
    lateinit var editText2: EditText

    lateinit var qbankTopicTrainingViewModel: QbankTopicTrainingViewModel
    /**
     * One map is reused for the whole activity: initParams overwrites its keys on each call and
     * returns the same instance, and requestTitlesLivaData adds userPaperId before it is passed to
     * QbankSkipApi.
     */
    var params: HashMap<String, Any> = hashMapOf()

    /**
     * Taken on drawer save from the number before the last '-' of adapter.getTopicType().
     * onProgressChanged and the save handler both push any lower progress back up to it.
     */
    var seekImpose = 0//进度条可选的最小题目数量

    lateinit var layout: ConstraintLayout
    lateinit var gv: RecyclerView
    lateinit var bottomLl: LinearLayout

    //题型状态
    var forPractice = -2
    /**
     * Like forPractice and difficulty, starts at -2, the value the first option of each selStatus
     * row maps to, so an untouched row sends the same value as choosing its first option.
     */
    var frequence = -2
    var difficulty = -2


    override fun getLayoutId(): Int = R.layout.nqbank_activity_topic_training

    override fun getEmptyDataLayout(): Int = R.layout.nqbank_fragment_not_title

    override fun setKeyBroadResize(): Boolean = false

    override fun initBeforeView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {

            }

            override fun onDrawerClosed(drawerView: View) {

            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Dot visibility follows fixed progress bands: above 28 both dots hide, 14 to 28
                // hides only seekDot2, below 14 both show. For example, progress 20 shows only
                // seekDot3.
                if (seekBar.progress > 28) {
                    seekDot2.visibility = View.GONE
                    seekDot3.visibility = View.GONE
                } else if (seekBar.progress >= 14) {
                    seekDot2.visibility = View.GONE
                    seekDot3.visibility = View.VISIBLE
                } else {
                    seekDot2.visibility = View.VISIBLE
                    seekDot3.visibility = View.VISIBLE
                }
                // Setting progress here fires onProgressChanged again with seekImpose, which then
                // takes the else branch and updates the label. The label therefore never shows a
                // count below the minimum.
                if (seekBar.progress < seekImpose) {
                    seekBar.progress = seekImpose
                } else {
                    seekText.text = progress.toString()
                    val w = seekLL.width
                    // Centres seekLL over the thumb: start half its width left of the bar, skip
                    // 15dp of side inset, then move progress steps along the remaining width. For
                    // example, with left 0, w 40, width 330px, pp 45px and max 60, progress 30
                    // gives -20 + 45 + 30 × 4 = 145.
                    val x = (seekBar.left - w / 2).toFloat()
                    val step = Math.abs(seekBar.max).toFloat()
                    val pp = SizeUtils.dp2px(15f)
                    val X = x + pp + progress * ((seekBar.width.toFloat() - 2 * pp) / step)
                    seekLL.x = X
                }

            }
        })
        // Caps the paper name at 15 characters before any watcher sees the text.
        editText1.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
        editText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // An edit that inserts characters (after > 0) shows the clear icon. A deletion
                // starting at index 0, such as removing the only remaining character (start 0,
                // after 0), hides it.
                if (after > 0) {
                    if (clearIv.visibility == View.GONE) {
                        clearIv.visibility = View.VISIBLE
                    }
                } else {
                    if (start <= 0) {
                        clearIv.visibility = View.GONE
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun initAfterView() {

    }

    override fun initView(view: View?) {
        seekText = findViewById(R.id.qbank_training_seekBar_seek_text)
        clearIv = findViewById(R.id.qbank_training_edit_clear)
        seekBar = findViewById(R.id.qbank_training_seekBar)
        seekLL = findViewById(R.id.qbank_training_seekBar_ll)
        seekDot2 = findViewById(R.id.qbank_training_seek_dot2)
        seekDot3 = findViewById(R.id.qbank_training_seek_dot3)
        editText1 = findViewById(R.id.qbank_training_topic_edit1)
        editText2 = findViewById(R.id.qbank_training_topic_edit2)
        drawerLayout = findViewById(R.id.qbank_training_drawer)
        ll1tv1 = findViewById(R.id.qbank_training_topic_ll1_tv1)
        ll1tv2 = findViewById(R.id.qbank_training_topic_ll1_tv2)
        ll1tv3 = findViewById(R.id.qbank_training_topic_ll1_tv3)
        ll1tv4 = findViewById(R.id.qbank_training_topic_ll1_tv4)
        ll2tv1 = findViewById(R.id.qbank_training_topic_ll2_tv1)
        ll2tv2 = findViewById(R.id.qbank_training_topic_ll2_tv2)
        ll2tv3 = findViewById(R.id.qbank_training_topic_ll2_tv3)
        ll2tv4 = findViewById(R.id.qbank_training_topic_ll2_tv4)
        ll2tv5 = findViewById(R.id.qbank_training_topic_ll2_tv5)
        ll3tv1 = findViewById(R.id.qbank_training_topic_ll3_tv1)
        ll3tv2 = findViewById(R.id.qbank_training_topic_ll3_tv2)
        ll3tv3 = findViewById(R.id.qbank_training_topic_ll3_tv3)
        ll3tv4 = findViewById(R.id.qbank_training_topic_ll3_tv4)
        layout = findViewById(R.id.qbank_training_layout)
        gv = findViewById(R.id.qbank_training_drawer_rv)
        bottomLl = findViewById(R.id.qbank_training_bottom_ll)

        // The drawer's question-type grid uses three vertical columns.
        gv.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

        // The seek bar thumb is the dot drawable rescaled to a 60dp square through getNewDrawable.
        var b = getNewDrawable(this, R.drawable.nqbank_topic_training_seek_bar_dot, SizeUtils.dp2px(60f), SizeUtils.dp2px(60f))
        seekBar.thumb = b
        //锁定Drawer，不能用手势打开
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun initViewModel(): QbankBaseViewModel {
        // Both observers are registered before getTrainingData starts the first load.
        qbankTopicTrainingViewModel = ViewModelProviders.of(this).get(QbankTopicTrainingViewModel::class.java)
        qbankTopicTrainingViewModel.requestDataLivaData.observe(this, requestDataLivaData)
        qbankTopicTrainingViewModel.requestTitleLivaData.observe(this, requestTitlesLivaData)
        qbankTopicTrainingViewModel.getTrainingData(AppInfo.subjectId)
        return qbankTopicTrainingViewModel
    }


    /**
     * A null result hides both the form and the bottom bar. Otherwise a new adapter is built for
     * the grid, and the drawer-clear and drawer-save branches of trainingClick use it.
     */
    private val requestDataLivaData = Observer<QbankTopicTrainingEntity?> { it ->
        if (it != null) {
            layout.visibility = View.VISIBLE
            bottomLl.visibility = View.VISIBLE
            // This hint, which carries doCount, becomes paperName in initParams when the user
            // leaves the name blank.
            editText1.hint = "智能组卷练习-${it.doCount}"
            adapter = QbankTopicTrainingGvAdapter(it)
            gv.adapter = adapter
        } else {
            layout.visibility = View.GONE
            bottomLl.visibility = View.GONE
        }
    }
    lateinit var adapter: QbankTopicTrainingGvAdapter
    /**
     * Receives the ViewModel's answer to getTitleTypeData. On a non-null paper its userPaperId
     * replaces the empty value initParams wrote.
     */
    private val requestTitlesLivaData = Observer<PaperEntity?> { it ->
        if (it != null) {
            params["userPaperId"] = it.userPaperId
        }
        // When the paper holds fewer questions than the seek bar asked for (say totalCount 8 and
        // progress 10), the user is told first. A null result or a large enough total navigates at
        // once.
        if (it != null && it.totalCount < seekBar.progress) {
            showHint1Dialog(it.userPaperId)
        } else {
            // The activity finishes right after starting the answer screen, so the same params
            // reach QbankSkipApi through setTxjxMap.
            QbankSkipApi(this, 20, -1).setTxjxMap(params).goToAnswer()
            finish()

        }

    }

    /**
     * 根据title判断做哪些题型
     */
    private fun selStatus1(title: Int) {
        // Row 1 options 1 to 4 map to -2, -1, 0 and 1. Any other input falls back to -2.
        forPractice = when (title) {
            1 -> -2
            2 -> -1
            3 -> 0
            4 -> 1
            else -> -2
        }
        // Each call restyles all four options, so exactly the chosen one gets the main colour and
        // selected background and the rest are reset.
        ll1tv1.setTextColor(resources.getColor(if (title == 1) R.color.qbank_color_main else R.color.qbank_c_909399))
        ll1tv1.background = resources.getDrawable(if (title == 1) R.drawable.nqbank_training_bg_cor_sel else R.drawable.nqbank_training_bg_cor_nor)
        ll1tv2.setTextColor(resources.getColor(if (title == 2) R.color.qbank_color_main else R.color.qbank_c_909399))
        ll1tv2.background = resources.getDrawable(if (title == 2) R.drawable.nqbank_training_bg_cor_sel else R.drawable.nqbank_training_bg_cor_nor)
        ll1tv3.setTextColor(resources.getColor(if (title == 3) R.color.qbank_color_main else R.color.qbank_c_909399))
        ll1tv3.background = resources.getDrawable(if (title == 3) R.drawable.nqbank_training_bg_cor_sel else R.drawable.nqbank_training_bg_cor_nor)
        ll1tv4.setTextColor(resources.getColor(if (title == 4) R.color.qbank_color_main else R.color.qbank_c_909399))
        ll1tv4.background = resources.getDrawable(if (title == 4) R.drawable.nqbank_training_bg_cor_sel else R.drawable.nqbank_training_bg_cor_nor)
    }

    private fun selStatus2(title: Int) {
        // Row 2 options 1 to 5 map to -2, 1, 2, 3 and 4.
        frequence = when (title) {
            1 -> -2
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            else -> -2
        }
        ll2tv1.setTextColor(resources.getColor(if (title == 1) R.color.qbank_color_main else R.color.qbank_c_909399))
        ll2tv1.background = resources.getDrawable(if (title == 1) R.drawable.nqbank_training_bg_cor_sel else R.drawable.nqbank_training_bg_cor_nor)
        ll2tv2.setTextColor(resources.getColor(if (title == 2) R.color.qbank_color_main else R.color.qbank_c_909399))
        ll2tv2.background = resources.getDrawable(if (title == 2) R.drawable.nqbank_training_bg_cor_sel else R.drawable.nqbank_training_bg_cor_nor)
        ll2tv3.setTextColor(resources.getColor(if (title == 3) R.color.qbank_color_main else R.color.qbank_c_909399))
        // The last three options of this row use a single background that is applied only when
        // selected and cleared to null otherwise, unlike the first two, which swap between
        // selected and normal drawables.
        ll2tv3.background = if (title == 3) resources.getDrawable(R.drawable.nqbank_training_bg_cor) else null
        ll2tv4.setTextColor(resources.getColor(if (title == 4) R.color.qbank_color_main else R.color.qbank_c_909399))
        ll2tv4.background = if (title == 4) resources.getDrawable(R.drawable.nqbank_training_bg_cor) else null
        ll2tv5.setTextColor(resources.getColor(if (title == 5) R.color.qbank_color_main else R.color.qbank_c_909399))
        ll2tv5.background = if (title == 5) resources.getDrawable(R.drawable.nqbank_training_bg_cor) else null
    }

    private fun selStatus3(title: Int) {
        // Row 3 options 1 to 4 map to -2, 1, 2 and 3.
        difficulty = when (title) {
            1 -> -2
            2 -> 1
            3 -> 2
            4 -> 3
            else -> -2
        }
        ll3tv1.setTextColor(resources.getColor(if (title == 1) R.color.qbank_color_main else R.color.qbank_c_909399))
        ll3tv1.background = resources.getDrawable(if (title == 1) R.drawable.nqbank_training_bg_cor_sel else R.drawable.nqbank_training_bg_cor_nor)
        ll3tv2.setTextColor(resources.getColor(if (title == 2) R.color.qbank_color_main else R.color.qbank_c_909399))
        ll3tv2.background = resources.getDrawable(if (title == 2) R.drawable.nqbank_training_bg_cor_sel else R.drawable.nqbank_training_bg_cor_nor)
        ll3tv3.setTextColor(resources.getColor(if (title == 3) R.color.qbank_color_main else R.color.qbank_c_909399))
        ll3tv3.background = resources.getDrawable(if (title == 3) R.drawable.nqbank_training_bg_cor_sel else R.drawable.nqbank_training_bg_cor_nor)
        ll3tv4.setTextColor(resources.getColor(if (title == 4) R.color.qbank_color_main else R.color.qbank_c_909399))
        ll3tv4.background = resources.getDrawable(if (title == 4) R.drawable.nqbank_training_bg_cor_sel else R.drawable.nqbank_training_bg_cor_nor)

    }

    /**
     * 修改Drawable的宽高
     */
    fun getNewDrawable(context: Activity, restId: Int, dstWidth: Int, dstHeight: Int): BitmapDrawable {
        //根据id获取bitmap对象
        val bitmap = BitmapFactory.decodeResource(context.resources, restId)
        //第3个参数为是否过滤的意思,如果有锯齿,建议填写true
        val bmpScale = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, true)
        //将Drawable变为BitmapDrawable,然后设置给各自的图标位置
        val drawable = BitmapDrawable(bmpScale)
        // A scaled bitmap with no recorded density is given the screen's display metrics, so the
        // drawable reports its size against this display.
        if (drawable.bitmap.density == Bitmap.DENSITY_NONE) {
            drawable.setTargetDensity(context.resources.displayMetrics)
        }
        return drawable
    }

    /**
     * 显示不足提示框-1
     */
    fun showHint1Dialog(paperId: String) {
        // The dialog cannot be dismissed by cancelling. Its button sends the same params to the
        // answer screen and finishes, matching the direct branch in requestTitlesLivaData.
        QbankCommonDialog(this)
                .setContent("系统为您补足本题型的其他习题!")
                .setBottomType(0)
                .onCancelable(false)
                .showClose(true)
                .setBottomText("继续做题")
                .onClickListener(object : QbankCommonDialog.QbankDialogOnlyClickListener {
                    override fun onClick() {
                        QbankSkipApi(this@QbankTopicTrainingActivity, 20, -1)
                                .setTxjxMap(params).goToAnswer()
                        finish()
                    }
                }).show()
    }

    /**
     * 显示未选择题型提示框-2
     */
    fun showHint2Dialog() {
        // Shown when no question type has been saved. The button's handler does nothing further,
        // so the user stays on this screen.
        QbankCommonDialog(this)
                .setContent("您尚未选择题型!")
                .setBottomType(0)
                .onCancelable(false)
                .showClose(true)
                .setBottomText("我知道了")
                .onClickListener(object : QbankCommonDialog.QbankDialogOnlyClickListener {
                    override fun onClick() {

                    }
                }).show()
    }

    override fun onRetry() {
        super.onRetry()
        // Runs the same load as initViewModel; the registered observer handles the new result.
        qbankTopicTrainingViewModel.getTrainingData(AppInfo.subjectId)
    }

    /**
     * modelType 1智能考试 2智能组卷
     */
    fun initParams(type: Int): HashMap<String, Any> {
        // Besides the value passed as modelType, each call reads the current filter fields, seek
        // bar progress, name field and titleIds.
        params["difficulty"] = difficulty
        params["forPractice"] = forPractice
        params["frequence"] = frequence
        params["getTitleCount"] = seekBar.progress
        params["modelType"] = type
        // A name that is empty after trimming falls back to the hint set from doCount.
        params["paperName"] = if (editText1.text.trim().toString() == "") editText1.hint.toString() else editText1.text.trim().toString()
        params["subId"] = AppInfo.subjectId
        params["titleTypes"] = titleIds
        params["type"] = 20
        // Cleared on every build; a paper id is written back only when requestTitlesLivaData
        // receives a non-null result.
        params["userPaperId"] = ""
        return params
    }

    override fun onBackPressed() {
        drawerLayout?.let {
            // Back first closes an open right-hand drawer; only with the drawer closed does it
            // leave the activity.
            if (it.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawers()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * 点击事件
     */
    fun trainingClick(view: View) {
        when (view.id) {
            R.id.qbank_training_exercise_btn -> {//智能组卷
                // An empty editText2 means no drawer save has filled the summary, so the request
                // is blocked and showHint2Dialog explains why.
                if (editText2.text.isEmpty()) {//提示用户
                    showHint2Dialog()
                    return
                }
                // This button sends modelType 2; the exam button below sends 1.
                qbankTopicTrainingViewModel.getTitleTypeData(initParams(2))
            }
            R.id.qbank_training_exam_btn -> {//智能考试
                if (editText2.text.isEmpty()) {//提示用户
                    showHint2Dialog()
                    return
                }
                qbankTopicTrainingViewModel.getTitleTypeData(initParams(1))
            }

            R.id.qbank_training_edit_clear -> {
                clearIv.visibility = View.GONE
                editText1.setText("")
            }
            R.id.qbank_training_topic_edit2 -> {
                KeyboardUtils.hideSoftInput(this)
                drawerLayout.openDrawer(Gravity.RIGHT)
            }
            R.id.qbank_training_back_iv -> {
                finish()
            }
            R.id.qbank_training_drawer_clear -> {
                // adapter is lateinit, so tapping here before the data arrives does nothing.
                if (::adapter.isInitialized) adapter.clearAll()
            }
            R.id.qbank_training_drawer_save -> {
                try {
                    // The adapter's type string is split at its last '-': for example "8-xyz" sets
                    // seekImpose 8 and the summary "xyz". A string without '-', a non-numeric
                    // prefix or an adapter not yet built throws, and the catch leaves every value
                    // unchanged.
                    seekImpose = Integer.parseInt(adapter.getTopicType().substring(0, adapter.getTopicType().lastIndexOf("-")))// 进度不能小于此值
                    if (seekBar.progress < seekImpose) {
                        seekBar.progress = seekImpose
                    }
                    editText2.setText(adapter.getTopicType().substring(adapter.getTopicType().lastIndexOf("-") + 1))
                    // Drops the final character of the id list, for example "3,5," becomes "3,5".
                    titleIds = adapter.getTopicIds().substring(0, adapter.getTopicIds().length - 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Closes the drawer whether or not the save above succeeded.
                drawerLayout.closeDrawers()
            }

            //题型-正确与错误
            R.id.qbank_training_topic_ll1_tv1 -> selStatus1(1)
            R.id.qbank_training_topic_ll1_tv2 -> selStatus1(2)
            R.id.qbank_training_topic_ll1_tv3 -> selStatus1(3)
            R.id.qbank_training_topic_ll1_tv4 -> selStatus1(4)

            //常考题,不常考题，全部
            R.id.qbank_training_topic_ll2_tv1 -> selStatus2(1)
            R.id.qbank_training_topic_ll2_tv2 -> selStatus2(2)
            R.id.qbank_training_topic_ll2_tv3 -> selStatus2(3)
            R.id.qbank_training_topic_ll2_tv4 -> selStatus2(4)
            R.id.qbank_training_topic_ll2_tv5 -> selStatus2(5)

            //题目难度
            R.id.qbank_training_topic_ll3_tv1 -> selStatus3(1)
            R.id.qbank_training_topic_ll3_tv2 -> selStatus3(2)
            R.id.qbank_training_topic_ll3_tv3 -> selStatus3(3)
            R.id.qbank_training_topic_ll3_tv4 -> selStatus3(4)


        }
    }
}
