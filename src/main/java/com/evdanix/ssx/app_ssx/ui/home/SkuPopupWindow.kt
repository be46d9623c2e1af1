/*
 * A full-width drop-down popup that lists BigMainBean entries as radio buttons in a FlowLayout.
 * show clears the previous pick, rebuilds one button per entry with the current one checked, and
 * anchors the popup below a view. Checking a button records selectBigMainBean, posts a
 * SkuChangeEvent2, logs analytics and closes the popup. dismiss detaches the checked-change
 * listener until the next show installs a fresh one. getSkuName picks which name field to display
 * based on the app type. The header label uses it as well.
 */
package com.evdanix.ssx.app_ssx.ui.home

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ssx.bean.BigMainBean
import com.evdanix.ssx.lib_common.ui.widget.FlowLayout
import com.evdanix.ssx.lib_common.utils.ChannelHelper2
import com.evdanix.ssx.lib_common.utils.DimenUtils
import com.evdanix.xntongji.XnTongjiUtils
import com.umeng.analytics.MobclickAgent
import appconfig.AppConfigManager
import event.SkuChangeEvent2
import sku.SkuHelper2

class SkuPopupWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): PopupWindow(context, attrs, defStyle) {
    /**
     * Used as a radio group. Its children are added in list order, so a child's index equals its
     * entry's index in the list.
     */
    private lateinit var flowLayout: FlowLayout

    private var bigMainBeans: List<BigMainBean>? = null

    /**
     * Read by the header's dismiss listener. It stays null when the popup closes without a pick.
     */
    var selectBigMainBean: BigMainBean? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // 设置动画
        animationStyle = R.style.SkuPopAnimStyle
        isOutsideTouchable = false
        // Spans the full screen width.
        width = DimenUtils.screenWidth
        contentView = LayoutInflater.from(context).inflate(R.layout.ssx_fragment_new_sku, null)
        flowLayout = contentView.findViewById(R.id.ssx_fl_subjects)
        val blankView = contentView.findViewById<View>(R.id.ssx_blank)
        //动态调节layout高度
        flowLayout.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)

        // Tapping the blank area of the layout closes the popup without making a selection.
        blankView.setOnClickListener { dismiss() }
    }

    private fun setupRadioButton(radioButton: RadioButton) {
        radioButton.apply {
            //去掉默认的单选框
            buttonDrawable = null
            typeface = Typeface.DEFAULT
            layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                DimenUtils.dp(32f)
            )
            setBackgroundResource(R.drawable.ssx_switch_subject_tag)
            textSize = 14f
            setTextColor(
                ContextCompat.getColor(
                    contentView.context,
                    R.color.ssx_subject_tag_selector
                )
            )
            gravity = Gravity.CENTER
            setPadding(DimenUtils.dp(16f), 0, DimenUtils.dp(16f), 0)
        }
    }

    private fun setupRadioGroup(list: List<BigMainBean>) {
        // The buttons are rebuilt on every show, so stale buttons never shift the child-to-list
        // index mapping.
        flowLayout.removeAllViews()

        bigMainBeans = list
        //这里的sku为当前选中的，并不是本地存的，需要跟list对比
        val currSkuId: Int = SkuHelper2.getSkuId(contentView.context).toInt()
        //virtual主站对应
        val mainId = ChannelHelper2.getBigMainId(contentView.context)
        for (bigMainBean in list) {
            val radioButton = RadioButton(contentView.context)
            radioButton.text = getSkuName(bigMainBean)
            setupRadioButton(radioButton)
            val checked =
                if (8 == AppConfigManager.getInstance().getAppType()) {
                    bigMainBean.id == mainId
                } else {
                    bigMainBean.skuId == currSkuId
                }
            // The pre-check happens before the listener is attached below, so showing the current
            // SKU posts no change event.
            if (checked) {
                radioButton.isChecked = true
            }
            flowLayout.addView(radioButton)
        }

        flowLayout.setOnCheckedChangeListener { group, checkedButtonId ->
            try {
                //防止index溢出崩溃
                val radioButton: View = group.findViewById(checkedButtonId)
                // The checked child's position in the group maps back to the bean at the same
                // position in list.
                val index = group.indexOfChild(radioButton)
                val bean = list[index]
                selectBigMainBean = bean
                // 通知首页跳转逻辑
                EventBus.getDefault().post(SkuChangeEvent2(2, bean))
                //统计记录
                XnTongjiUtils.setSku(contentView.context, bean.skuId)
                MobclickAgent.onEvent(contentView.context, "sy_sku")
                // Closing also detaches this listener and lets the header's dismiss listener
                // relabel tv_sku from selectBigMainBean.
                dismiss()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * After this, check changes no longer reach the listener from the last show.
     */
    override fun dismiss() {
        super.dismiss()
        flowLayout.setOnCheckedChangeListener(null)
    }

    fun show(view: View, subjectVos: List<BigMainBean>) {
        // Cleared so that closing without a pick does not reapply an earlier choice.
        this.selectBigMainBean = null
        setupRadioGroup(subjectVos)
        showAsDropDown(view)
    }

    companion object {
        /**
         * App type 8 shows virtualSkuName and every other type shows skuName. The buttons and the
         * header label both use it, so they show the same name.
         */
        fun getSkuName(bigMainBean :BigMainBean): String {
            return if (8 == AppConfigManager.getInstance().getAppType()) {
                bigMainBean.virtualSkuName
            } else {
                bigMainBean.skuName
            }
        }

    }

}
