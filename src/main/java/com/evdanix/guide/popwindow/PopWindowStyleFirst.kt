/*
 * Shows a bottom-anchored, single-column list dialog. onCreateDialog inflates the layout, fills
 * the header from the bean (icon, Chinese and English titles) using colours from login config,
 * then lists bean.datas through Style1Adapter. Tapping a row passes its position to listener and
 * then dismisses the dialog. The back key and outside touches cannot close it. The bean survives
 * recreation as Gson JSON in the saved state, together with the first item's class name, but the
 * listener is not saved.
 */
package com.evdanix.guide.popwindow

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import utils.ImageLoader
import util.ImagePathHelper
import utils.LoginUtils

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evdanix.guide.R
import com.evdanix.guide.adapter.Style1Adapter
import com.evdanix.guide.bean.ItemTextInterface
import com.evdanix.guide.bean.PopWindowBean
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Both constructor properties default to null, which gives the no-argument constructor used when
 * the fragment is recreated; only data is restored after that, in onCreate, so listener stays
 * null.
 */
class PopWindowStyleFirst<T : ItemTextInterface>(
    var data: PopWindowBean<T>? = null,
    var listener: PopWindowPositionListener? = null
) : DialogFragment() {

    /**
     * 弹窗的头部信息
     */
    private fun initContentView(view: View) {
        view.findViewById<SimpleDraweeView>(R.id.sdv_img).setImageURI(ImageLoader.toUri(data?.icon))
        view.findViewById<TextView>(R.id.tv_cn_desc).text = data?.titleCn
        view.findViewById<TextView>(R.id.tv_en_desc).text = data?.titleEn

        //修改字体和背景颜色
        try {
            // Each colour comes from a config string with a fallback. Color.parseColor throws on a
            // malformed string, and each catch falls back to black, or to white for the
            // background.
            view.findViewById<TextView>(R.id.tv_cn_desc).setTextColor(
                Color.parseColor(
                    LoginUtils.getConfigValue(
                        ImagePathHelper.context(),
                        "paramColorCardCn",
                        "#000"
                    )
                )
            )
        } catch (e: Exception) {
            view.findViewById<TextView>(R.id.tv_cn_desc)
                .setTextColor(Color.BLACK)
        }

        try {
            view.findViewById<TextView>(R.id.tv_en_desc).setTextColor(
                Color.parseColor(
                    LoginUtils.getConfigValue(
                        ImagePathHelper.context(),
                        "paramColorCardEn",
                        "#000"
                    )
                )
            )
        } catch (e: Exception) {
            view.findViewById<TextView>(R.id.tv_en_desc)
                .setTextColor(Color.BLACK)
        }

        // This casts outside any try, so a background that is not a GradientDrawable throws
        // ClassCastException; the corner radius is 25dp converted to pixels.
        val backgroundDrawable = view.findViewById<LinearLayout>(R.id.sku_layout_background)
            .background as GradientDrawable
        backgroundDrawable.cornerRadius = SizeUtils.dp2px(25f).toFloat()
        try {
            backgroundDrawable.setColor(
                Color.parseColor(
                    LoginUtils.getConfigValue(
                        ImagePathHelper.context(),
                        "paramColorCardBackground",
                        "#ffffff"
                    )
                )
            )
        } catch (e: Exception) {
            backgroundDrawable.setColor(Color.parseColor("#ffffff"))
        }
        view.findViewById<LinearLayout>(R.id.sku_layout_background)
            .background = backgroundDrawable
    }

    /**
     * 弹窗的主体内容部分
     */
    fun initRecylerView(view: View) {
        val recylerView = view.findViewById<RecyclerView>(R.id.rv_category)
        // A span count of 1 makes the grid behave as a plain vertical list.
        val layoutManager = GridLayoutManager(
            context,
            1,
            GridLayoutManager.VERTICAL,
            false
        )
        recylerView.layoutManager = layoutManager
        val itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item gets 10dp insets on each side and 20dp below it, converted to pixels.
                outRect.right = SizeUtils.dp2px(10f)
                outRect.left = SizeUtils.dp2px(10f)
                outRect.bottom = SizeUtils.dp2px(20f)
            }
        }
        recylerView.addItemDecoration(itemDecoration)
        // With no bean or null datas, the adapter is null and the list stays empty.
        val adapter = data?.datas?.let {
            Style1Adapter(it)
        }
        // The listener gets the position before dismiss runs, while the dialog is still attached.
        adapter?.setOnItemClickListener { _, _, position ->
            listener?.selectCallBackInt(position)
            dismiss()
        }
        recylerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gson = Gson()
        // This runs only on recreation; a fresh instance already holds data from its constructor.
        if (savedInstanceState != null) {
            // The element class saved in onSaveInstanceState gives Gson the concrete item type so
            // it can rebuild the bean after the fragment is recreated.
            val itemClass = savedInstanceState.getString("PopWindowBeanItemClass")
            // With no saved class name (datas null or empty) the fallback token is used, where T
            // is only a type variable, so Gson has no concrete item class. Class.forName throws if
            // the saved name cannot be loaded.
            val type = if (itemClass != null) TypeToken.getParameterized(PopWindowBean::class.java, Class.forName(itemClass)).type else object : TypeToken<PopWindowBean<T>>() {}.type
            data = gson.fromJson(savedInstanceState.getString("PopWindowBean"), type)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached when the dialog is built.
        val dialog = Dialog(activity!!, R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflating with a null parent drops the root's XML layout params; the width is set on the
        // window below instead.
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_style_sku, null, false)
        initContentView(root)
        dialog.setContentView(root)
        initRecylerView(root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.let {
            it.setWindowAnimations(R.style.GuidePopAnimStyle)
            it.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
        }

        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Consuming the back key means it never cancels the dialog, and together with
                // setCanceledOnTouchOutside(false) this leaves dismiss as the only way to close
                // it.
                if (keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键
                    return true
                }
                return false
            }

        })
        val window: Window = dialog.window!!//得到对话框窗口.
        val wl = window.attributes
        wl.gravity = Gravity.BOTTOM //默认底部显示
        // For example, a 1080px-wide screen at density 3 gives 1080 - 90 = 990px, which leaves
        // 15dp on each side.
        wl.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
        window.attributes = wl
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val gson = Gson()
        val dataJson = gson.toJson(data)
        outState.putString("PopWindowBean", dataJson)
        // This stores the first item's runtime class for onCreate's Gson type; it is null when
        // datas is null or empty.
        outState.putString("PopWindowBeanItemClass", data?.datas?.firstOrNull()?.javaClass?.name)
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog!!
        val window = dialog.window!!
        val wl = window.attributes
        // With bottom gravity, y lifts the dialog 15dp off the bottom edge, and the content behind
        // is dimmed to 0.2.
        wl.dimAmount = 0.2f
        wl.y = SizeUtils.dp2px(15f)
        window.attributes = wl
        window.setGravity(Gravity.BOTTOM)
    }

}
