/*
 * Builds a bottom-anchored card dialog that shows an icon, two title lines and a two-column grid
 * of items from a PopWindowBean, then reports the tapped position to a PopWindowPositionListener
 * and dismisses itself. onCreateDialog inflates the layout and styles the card in initContentView.
 * It then sets the view as content and wires the RecyclerView in initRecylerView with a
 * Style1Adapter over the bean's list. onSaveInstanceState saves the bean as JSON together with its
 * first item's class name, and onCreate parses both back so the grid can be rebuilt after
 * recreation. onStart applies the dim and bottom offset whenever the dialog becomes visible.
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
import android.view.WindowManager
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
 * data and listener are constructor properties with defaults, so a recreated fragment starts with
 * both null; only data is read back from saved state in onCreate.
 */
class PopWindowStyleSku<T : ItemTextInterface>(
        var data: PopWindowBean<T>? = null,
        var listener: PopWindowPositionListener? = null
) : DialogFragment() {

    private fun initContentView(view: View) {
        val simpleImg: SimpleDraweeView = view.findViewById(R.id.sdv_img)
        simpleImg.setImageURI(ImageLoader.getSSJPicUrl(data?.icon));
        view.findViewById<TextView>(R.id.tv_cn_desc).text = data?.titleCn
        view.findViewById<TextView>(R.id.tv_en_desc).text = data?.titleEn

        // Color.parseColor throws IllegalArgumentException on an unparseable string, so each
        // lookup is wrapped and falls back to black, or to white for the card background.
        try {
            view.findViewById<TextView>(R.id.tv_cn_desc).setTextColor(Color.parseColor(LoginUtils.getString(ImagePathHelper.getContext(), "paramColorCardCn", "#000")))
        } catch (e: Exception) {
            view.findViewById<TextView>(R.id.tv_cn_desc).setTextColor(Color.BLACK)
        }

        try {
            view.findViewById<TextView>(R.id.tv_en_desc).setTextColor(Color.parseColor(LoginUtils.getString(ImagePathHelper.getContext(), "paramColorCardEn", "#000")))
        } catch (e: Exception) {
            view.findViewById<TextView>(R.id.tv_en_desc).setTextColor(Color.BLACK)
        }

        // The cast requires the background to be a GradientDrawable, otherwise ClassCastException;
        // it is rounded to 25dp, recoloured and assigned back.
        val drawable: GradientDrawable = view.findViewById<LinearLayout>(R.id.sku_layout_background).background as GradientDrawable
        drawable.cornerRadius = SizeUtils.dp2px(25f).toFloat()
        try {
            drawable.setColor(Color.parseColor(LoginUtils.getString(ImagePathHelper.getContext(), "paramColorCardBackground", "#ffffff")))
        } catch (e: Exception) {
            drawable.setColor(Color.parseColor("#ffffff"))
        }

        view.findViewById<LinearLayout>(R.id.sku_layout_background).background = drawable
    }

    /**
     * The grid is vertical with two spans. The adapter is built only when both the bean and its
     * list are non-null; otherwise the RecyclerView gets a null adapter and shows no items.
     */
    private fun initRecylerView(view: View) {
        val spanCount = 2
        val recyclerView: RecyclerView = view.findViewById(R.id.rv_category)
        val layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // With one span per item, even adapter positions fill the left column and get a
                // 10dp right inset, and odd ones get 10dp on the left, giving a 20dp gap between
                // columns; position 3, for example, gets left 10dp.
                if (spanCount == 2) {
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.right = SizeUtils.dp2px(10f)
                    } else {
                        outRect.left = SizeUtils.dp2px(10f)
                    }
                } else {
                    outRect.right = SizeUtils.dp2px(10f)
                    outRect.left = SizeUtils.dp2px(10f)
                }
                /** 设置底部间隙  */
                outRect.bottom = SizeUtils.dp2px(20f)
            }
        })

        val listAdapter = data?.datas?.let { Style1Adapter(it) }
        // The adapter position is passed unchanged to selectCallBackInt before the dialog
        // dismisses itself.
        listAdapter?.setOnItemClickListener { _, _, position ->
            listener?.selectCallBackInt(position)
            this.dismiss()
        }
        recyclerView.adapter = listAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The element class saved in onSaveInstanceState gives Gson the concrete item type.
            val itemClass = savedInstanceState.getString("PopWindowBeanItemClass")
            // When the list was null or empty, no class name was saved, and the fallback token
            // carries only T, whose concrete class is erased at runtime.
            val type = if (itemClass != null) TypeToken.getParameterized(PopWindowBean::class.java, Class.forName(itemClass)).type else object : TypeToken<PopWindowBean<T>?>() {}.type
            data = Gson().fromJson(savedInstanceState.getString("PopWindowBean"), type)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached when the dialog is built.
        val mDialog = Dialog(activity!!, R.style.BottomDialog)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_style_sku, null, false)

        // Both init steps find their views by id in the inflated layout, so they do not depend on
        // the dialog's window.
        initContentView(view)

        mDialog.setContentView(view)

        initRecylerView(view)

        mDialog.setCanceledOnTouchOutside(false)

        mDialog.window?.apply {
            setWindowAnimations(R.style.GuidePopAnimStyle)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Consuming KEYCODE_BACK, together with setCanceledOnTouchOutside(false), leaves an item
        // click as the way this class dismisses the dialog.
        mDialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                true
            } else {
                false
            }
        })

        val window: Window = mDialog.window!!
        val params: WindowManager.LayoutParams = window.attributes
        params.gravity = Gravity.BOTTOM
        // Window width is ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(30f).
        params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
        window.attributes = params
        return mDialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("PopWindowBean", Gson().toJson(data))
        // Only the first element's runtime class is recorded, and onCreate applies it as the
        // element type of the whole list.
        outState.putString("PopWindowBeanItemClass", data?.datas?.firstOrNull()?.javaClass?.name)
    }


    override fun onStart() {
        super.onStart()
        // Runs on every onStart, after onCreateDialog has built the dialog; dimAmount 0.2 sets a
        // light dim strength for the area behind the window.
        val dialog: Dialog? = dialog
        val window: Window = dialog!!.window!!
        val params: WindowManager.LayoutParams = window.attributes
        params.dimAmount = 0.2f
        // A y offset with BOTTOM gravity lifts the dialog above the bottom edge by SizeUtils.dp2px(15f).
        params.y = SizeUtils.dp2px(15f)
        window.attributes = params
        window.setGravity(Gravity.BOTTOM)

    }
}
