/*
 * Shows a five-column grid of home-screen function entries and decides which entries appear and in
 * what order. Each constructor inflates the same layout and gives its RecyclerView a
 * GridLayoutManager with five spans, but the grid has no content until fillView is called with a
 * FunCenterBean. fillView places FunctionItem objects into a TreeMap keyed by slot number. The
 * slots come either from a fixed default layout or from the underscore-separated config value
 * icon_position_new. It then copies the map's values in ascending key order into a list and
 * attaches a new HomeFunctionAdapter built from that list and the bean.
 */
package com.evdanix.ssx.app_ssx.ui.home

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.app_ssx.adapters.home.HomeFunctionAdapter
import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.ssx.lib_common.ssx.bean.FunCenterBean
import com.evdanix.ssx.lib_common.utils.ChannelHelper2
import com.cytavel.kace.ViewExtensions
import config.ConfigManager
import model.FunctionItem
import sku.SkuHelper2
import utils.SelectionBuilder
import java.util.SortedMap
import java.util.TreeMap

class HomeFunctionsView : ConstraintLayout {

    private lateinit var myFunctionAdapter: HomeFunctionAdapter
    /**
     * Maps slot number to entry. Because it is a TreeMap it iterates in ascending key order, so
     * slot numbers that were never filled drop out of the final list.
     */
    private var functionItems: SortedMap<Int, FunctionItem> = TreeMap<Int, FunctionItem>()
    /**
     * Ordered copy of functionItems' values, reused across fillView calls and handed to the
     * adapter.
     */
    private var  functionItemsList:MutableList<FunctionItem> = ArrayList()
    /**
     * All three constructors do the same setup, and the grid always has five columns, so entries
     * wrap to a new row after every fifth item.
     */
    constructor(context: Context): super(context) {
        inflate(context, R.layout.ssx_layout_home_functions, this)

        val layoutManager = GridLayoutManager(context,5)
        ViewExtensions.findViewByIdCached(this, R.id.ssx_rv_home_functions, RecyclerView::class.java)
            .layoutManager = layoutManager
    }
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){
        inflate(context, R.layout.ssx_layout_home_functions, this)

        val layoutManager = GridLayoutManager(context,5)
        ViewExtensions.findViewByIdCached(this, R.id.ssx_rv_home_functions, RecyclerView::class.java)
            .layoutManager = layoutManager
    }

    constructor(context: Context, attrs: AttributeSet?, style: Int):super(context, attrs, style){
        inflate(context, R.layout.ssx_layout_home_functions, this)

        val layoutManager = GridLayoutManager(context,5)
        ViewExtensions.findViewByIdCached(this, R.id.ssx_rv_home_functions, RecyclerView::class.java)
            .layoutManager = layoutManager
    }

    fun fillView(data: FunCenterBean){
        // Clearing first means a repeat call rebuilds the layout from scratch instead of mixing in
        // slots left from an earlier bean.
        functionItems.clear()
        val itemsMap = functionItems
        //获取首页图标位置
        val icon_position_new = ConfigManager.getInstance().getConfigParam(context, "icon_position_new")
        val gkk = FunctionItem(101, "公开课", R.drawable.ssx_fun_live)
        val spk = FunctionItem(102, "视频课", R.drawable.ssx_fun_video)
        val zbk = FunctionItem(103, "系统班", R.drawable.ssx_fun_special)
        val tk = FunctionItem(104, "题库", R.drawable.ssx_fun_qbank)
        val jc = FunctionItem(109, "教材", R.drawable.ssx_fun_textbook)
        val mnk = FunctionItem(105, "万人模考", R.drawable.ssx_fun_mock)
        val fgj = FunctionItem(108, "估分", R.drawable.ssx_fun_approval)
        val dy = FunctionItem(106, "答疑广场", R.drawable.ssx_fun_forum)
        val tw = FunctionItem(107, "提问", R.drawable.ssx_fun_question)
        val jy = FunctionItem(111, "就业", R.drawable.ssx_ic_home_recruit)
        val mryt = FunctionItem(112, "老师说", R.drawable.ssx_fun_teacher_says)
        SkuHelper2.getSkuId(context)
        // With no configured order, fixed slot numbers are used, and conditional entries that fail
        // leave gaps that the TreeMap closes. For example, with no teaching material and no forum
        // the list runs 公开课, 视频课, 系统班, 题库, 万人模考, then 就业 when ChannelHelper2.isEnabled returns
        // true for LoginHelper.getId(), then 老师说.
        if (SelectionBuilder.isEmpty(icon_position_new)) {
            // 默认
            itemsMap[0] = gkk
            itemsMap[1] = spk
            itemsMap[2] = zbk
            itemsMap[3] = tk
            if(data.isShowTeachMaterial){
                itemsMap[4] = jc
            }
            itemsMap[5] = mnk
            if(data.isHasForum && ChannelHelper2.isEnabled(context, LoginHelper.getId().toString())){
                itemsMap[7] = dy
            }
            if(data.isHasForum &&ChannelHelper2.isEnabled(context, LoginHelper.getId().toString())){
                itemsMap[8] = tw
            }
            if (ChannelHelper2.isEnabled(context, LoginHelper.getId().toString())){
                itemsMap[9] = jy
            }
            itemsMap[10] = mryt
        }else{
            val funCodes = icon_position_new.split("_")
            for(funcode in funCodes){
                // indexOf returns the first position of the code, so a repeated code writes to the
                // same slot again rather than adding a second entry. For example, "tk_gkk_tk"
                // yields keys 0 and 1, giving the list 题库, 公开课.
                val index = funCodes.indexOf(funcode)
                // Codes with no branch below, and entries whose condition fails, leave their
                // position empty, while later entries keep their own positions as keys.
                when(funcode){
                    "gkk"->{
                        itemsMap[index] = gkk
                    }
                    "spk"->{
                        itemsMap[index] = spk
                    }
                    "zbk"->{
                        itemsMap[index] = zbk
                    }
                    "tk"->{
                        itemsMap[index] = tk
                    }
                    "jc"->{
                        if(data.isShowTeachMaterial){
                            itemsMap[index] = jc
                        }
                    }
                    "mnk"->{
                        itemsMap[index] = mnk
                    }
                    "dy"->{
                        if(data.isHasForum &&ChannelHelper2.isEnabled(context, LoginHelper.getId().toString())){
                            itemsMap[index] = dy
                        }
                    }
                    "tw"->{
                        if(data.isHasForum &&ChannelHelper2.isEnabled(context, LoginHelper.getId().toString())){
                            itemsMap[index] = tw
                        }
                    }
                    "jy"->{
                        if (ChannelHelper2.isEnabled(context, LoginHelper.getId().toString())){
                            itemsMap[index] = jy
                        }
                    }
                    "mryt" -> {
                        itemsMap[index] = mryt
                    }
                }
            }
        }
        functionItemsList.clear()
        // Iterating the TreeMap yields values sorted by slot, so keys {0, 3, 5} become a
        // three-item list in that order.
        for ((_, item) in functionItems) {
            functionItemsList.add(item)
        }
        // A new adapter is created on every call, so the RecyclerView is rebound to the freshly
        // built list each time.
        myFunctionAdapter = HomeFunctionAdapter(functionItemsList,data)
        ViewExtensions.findViewByIdCached(this, R.id.ssx_rv_home_functions, RecyclerView::class.java)
            .adapter = myFunctionAdapter
    }
}
