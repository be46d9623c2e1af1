/*
 * Shows one page of up to 24 emoji in a grid and turns a tapped emoji into a SpannableString for a
 * listener. onCreateView reads the page index from the arguments. onActivityCreated derives this
 * page's emoji number range, resolves each lt_emoji_NNN drawable id by reflection into imageIds
 * and listItems, then binds FrceGVAdapter and the click handler. A click rebuilds the same
 * zero-padded name from begin plus the grid position, so begin, imageIds and listItems must follow
 * the grid order. Each decoded bitmap is kept in emojiBitmaps until onDestroy.
 */
package com.evdanix.duiba.luntan.topiclist.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.GridView

import com.evdanix.duiba.base_core.api.fresco.FrescoApi
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.luntan.R
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 表情
 */
class FaceFragment : BaseFragment() {

    private var faceFragGv: GridView? = null
    /**
     * Holds one map per grid cell, whose key "image" holds the drawable id; it is filled in the
     * same order as imageIds.
     */
    private var listItems = arrayListOf<Map<String, Any>>()
    private var pageIndex: Int = 0
    private val pageSize = 24
    /**
     * The first emoji number on this page; end is the exclusive upper bound. Both are set in
     * onActivityCreated.
     */
    internal var begin: Int = 0
    internal var end: Int = 0
    /**
     * Drawable ids indexed by grid position and sized to pageSize; the array stays null when
     * pageIndex is above 4.
     */
    private var imageIds: IntArray? = null
    /**
     * The write index into imageIds, advanced by the loop in onActivityCreated after each
     * addResIdToImageIds call.
     */
    internal var j: Int = 0

    private var faceFragmentListener: FaceFragmentListener? = null

    interface FaceFragmentListener {
        fun onFaceClick(faceSpannableString: SpannableString)
    }

    fun FaceFragment() {}

    /**
     * This is a plain member function, not a constructor; any pageIndex it sets is replaced in
     * onCreateView from the arguments.
     */
    fun FaceFragment(faceFragmentListener: FaceFragmentListener, pageIndex: Int) {
        this.faceFragmentListener = faceFragmentListener
        this.pageIndex = pageIndex
    }

    override fun setLayoutRes(): Int = R.layout.lt_fragment_face

    override fun handleView() {

    }

    override fun business() {

    }

    override fun click(view: View) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        faceFragGv = view!!.findViewById<View>(R.id.face_frag_gv) as GridView
        faceFragGv?.selector = ColorDrawable(0)

        // 计算表情图片资源ID的范围、存入imageIds
        if (pageIndex <= 4) {
            // For example, page 1 gives begin 25 and end 49, so numbers 25 to 48. Page 4 gives
            // begin 97 and end 121, capped to 104, so only 97 to 103 fill the grid and the rest of
            // imageIds stays 0.
            begin = pageIndex * pageSize + 1
            end = begin + pageSize
            if (end > 104) {
                end = 104
            }
            j = 0
            listItems = arrayListOf()
            imageIds = IntArray(pageSize)
            for (i in begin until end) {
                addResIdToImageIds(i)
                j++
            }
        }

        // 设置GridView适配器、显示表情
        val listAdapter = FrceGVAdapter(listItems)
        faceFragGv?.adapter = listAdapter

        // 设置GridView监听器，点击表情
        faceFragGv?.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val res = context!!.resources
            // position can index imageIds directly because cells were added in the same order as
            // the loop filled the array.
            val bitmap = BitmapFactory.decodeResource(res, imageIds!![position])
            val imageSpan = ImageSpan(context, bitmap)
            val buffer = StringBuilder()
            buffer.append("lt_emoji_")
            // This uses the same padding as addResIdToImageIds: 7 becomes lt_emoji_007, 45 becomes
            // lt_emoji_045 and 103 stays lt_emoji_103.
            val resId = begin + position
            when {
                resId < 10 -> {
                    buffer.append("00")
                    buffer.append(resId)
                }
                resId < 100 -> {
                    buffer.append("0")
                    buffer.append(resId)
                }
                else -> buffer.append(resId)
            }
            val resName = buffer.toString()
            val spannableString = SpannableString(resName)
            // The span covers the whole name, so the text carries the name while the image is
            // drawn in its place.
            spannableString.setSpan(imageSpan, 0, resName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (null != faceFragmentListener) {
                //将得到的表情文本传给回调
                faceFragmentListener?.onFaceClick(spannableString)
            }
            // Each click decodes a new bitmap. All of them are kept here so onDestroy can drop
            // them.
            emojiBitmaps.add(bitmap)
        }
    }

    /**
     * 自定义GridView数据适配器
     */
    inner class FrceGVAdapter(private val mFaceInfoList: ArrayList<Map<String, Any>>) : ArrayAdapter<Map<String, Any>>(this@FaceFragment.context, R.layout.lt_item_face_gv, mFaceInfoList) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // 声明项GridView_item组件
            val holder: ViewHolder
            // 如果convertView为空则装载
            return (if (convertView == null) {
                val view = LayoutInflater.from(context).inflate(R.layout.lt_item_face_gv, parent, false)
                // 实例化项GridView_item组件
                holder = ViewHolder()
                holder.faceView = view.findViewById<View>(R.id.image) as SimpleDraweeView
                // 为项GridView_item组件添加标签（bg）
                view.tag = holder
                view

            } else {
                // 如果convertView不为空，则利用标签（bg）恢复项GridView_item组件
                holder = convertView.tag as ViewHolder
                convertView
            }).also {
                // 由表情数组中获取（设置）项GridView_item表情图像
                FrescoApi.setImageURI(holder.faceView!!, Uri.parse("res:///${mFaceInfoList[position]["image"]}"))
            }
        }

        inner class ViewHolder {
            /** 定义项GridView_item的组件  */
            var faceView: SimpleDraweeView? = null
        }
    }

    /**
     * 添加id到imageIds数组，以便后续提取使用
     * @param index 表情的序号
     */
    private fun addResIdToImageIds(index: Int) {
        val imgNameBuffer = StringBuilder()
        imgNameBuffer.append("lt_emoji_")
        when {
            index < 10 -> {
                imgNameBuffer.append("00")
                imgNameBuffer.append(index)
            }
            index < 100 -> {
                imgNameBuffer.append("0")
                imgNameBuffer.append(index)
            }
            else -> {
                imgNameBuffer.append(index)
            }
        }
        val resName = imgNameBuffer.toString()

        try {
            val rField = R.drawable::class.java.getDeclaredField(resName)
            // A missing or inaccessible field is only logged. imageIds[j] then keeps its default
            // 0, and a map holding 0 is still added, so later positions stay aligned.
            imageIds!![j] = Integer.parseInt(rField.get(null).toString())
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // 每一次需要生成一个新的map、否则覆盖原来的map内容
        val listItem = hashMapOf<String, Any>()
        listItem["image"] = imageIds!![j]
        listItems.add(listItem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing arguments bundle throws NullPointerException; a bundle without facePageIndex
        // gives page 0.
        pageIndex = arguments?.getInt("facePageIndex", 0) ?: throw  NullPointerException()
        return inflater.inflate(com.evdanix.duiba.duiabang_core.R.layout.duiabang_activity_base, container, false)
    }

    private val emojiBitmaps = arrayListOf<Bitmap>()

    override fun onDestroy() {
        super.onDestroy()
        // 释放表情图片所引用的bitmap
        if (emojiBitmaps.size > 0) {
            // Bitmaps may still be drawn by image spans in shown text, so they are only
            // dropped here and left to the garbage collector.
            emojiBitmaps.clear()
        }
    }

    /**
     * Sets the listener that receives tapped emoji; while it is null, clicks build the span but
     * make no callback.
     */
    fun setFaceFragmentListener(faceFragmentListener: FaceFragmentListener)
    {
        this.faceFragmentListener = faceFragmentListener
    }
}
