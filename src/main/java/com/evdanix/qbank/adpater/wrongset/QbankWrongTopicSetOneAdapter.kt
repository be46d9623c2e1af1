/*
 * Shows first-level TestingPointsEntity rows, each of which can expand into a nested
 * QbankWrongTopicSetTwoAdapter built from its childPoints. The single int selIndex means at most
 * one row is expanded; tapping the expand area toggles it and rebinds the whole list. adapterMode
 * chooses practice mode (swipe on, into arrow shown) or PDF export mode (swipe off, select icon
 * shown), and setMode rebinds after a change. In export mode, a parent tap pushes its selection
 * down to its children through ChildPointsUtils, while the nested adapter's callback rebuilds the
 * parent flag from its children; both report through pdfOneListener(position, selected). Row
 * clicks are throttled to one per second and passed to the QbankWrongClickListener.
 */
package com.evdanix.qbank.adpater.wrongset

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.points.TestingPointsEntity
import com.evdanix.qbank.listener.QbankWrongClickListener
import com.evdanix.qbank.ui.wrongset.view.SwipeMenuLayout
import com.evdanix.qbank.utils.ChildPointsUtils
import yi.ViewClicks
import java.util.concurrent.TimeUnit

/**
 *
 * 功能模块：侧滑删除第一层
 */
class QbankWrongTopicSetOneAdapter : RecyclerView.Adapter<QbankWrongTopicSetOneAdapter.PointsOneViewHolder> {
    var data: ArrayList<TestingPointsEntity?>
    /**
     * -1 means no row is expanded; otherwise it holds the position whose nested list is shown, and
     * it only ever takes a position that has at least one child.
     */
    var selIndex = -1
    var listener: QbankWrongClickListener

    //单项Pdf导出状态
    var pdfOneListener: (Int, Boolean) -> Unit
    /**
     * onBindViewHolder only tests for 2, so any other value is drawn as practice mode.
     */
    var adapterMode = 1 //1:练习模式；2:PDF导出模式

    /**
     * 第一层知识点
     */
    constructor(testingData: ArrayList<TestingPointsEntity?>, listener: QbankWrongClickListener, adapterMode: Int = 1, pdfOneListener: (Int, Boolean) -> Unit) {
        // The list is stored as given and not copied, so changes made to it elsewhere show up
        // after the next notify.
        this.data = testingData
        this.listener = listener
        this.adapterMode = adapterMode
        this.pdfOneListener = pdfOneListener
    }

    //获取adapter里的数据
    val adapterData: ArrayList<TestingPointsEntity?>
        get() = data


    override fun getItemCount(): Int {
        // Null entries are counted too and still get a row.
        return data.size
    }

    override fun onBindViewHolder(holder: PointsOneViewHolder, position: Int) {
        holder.itemContent.text = data[position]?.name
        // For example, doTitleCount 12 is shown as "12道".
        holder.itemTopicCount.text = data[position]?.doTitleCount.toString() + "道"
        // Null and empty childPoints get the same look: nested list gone, the icon for no
        // expansion, and both bottom lines hidden.
        if (data[position]?.childPoints != null) {
            if (data[position]!!.childPoints!!.size < 1) {
                holder.itemRv.visibility = View.GONE
                holder.itemStatusIv.setImageResource(R.drawable.nqbank_item_nol_substact)
                holder.itemBottomLine.visibility = View.INVISIBLE
                holder.itemBottomLine2.visibility = View.INVISIBLE
            } else {
                if (selIndex == position) {
                    //如果是展开状态,隐藏横线
                    holder.itemLine.visibility = View.GONE
                    //填充嵌套列表
                    holder.itemRv.layoutManager = LinearLayoutManager(context)
                    // A new nested adapter is built each time the expanded row is bound. The
                    // boolean tells it whether this parent is the last row. The callback sets the
                    // parent flag to true, then clears it if any child is unselected, so the
                    // parent is selected only when every child is. For example, 2 of 3 children
                    // selected gives false, the unselected icon and pdfOneListener(position,
                    // false).
                    holder.itemRv.adapter = QbankWrongTopicSetTwoAdapter(data[position]!!.childPoints, position == data.size - 1, listener, adapterMode, pdfListener = { index: Int, b: Boolean? ->
                        //修改选中状态
                        data[position]?.isExportPdfState = true
                        val points = data[position]?.childPoints
                        points!!.forEach {
                            if (!it.isExportPdfState) {
                                data[position]?.isExportPdfState = false
                            }
                        }
                        if (data[position]?.isExportPdfState == true) {
                            holder.qbank_wrong_item_exported_select_iv.setImageResource(R.drawable.qbank_exported_error_select)
                            pdfOneListener.invoke(position, true)
                        } else {
                            holder.qbank_wrong_item_exported_select_iv.setImageResource(R.drawable.qbank_exported_error_unselect)
                            pdfOneListener.invoke(position, false)
                        }
                    })
                    holder.itemRv.layoutManager = LinearLayoutManager(context)
                    holder.itemStatusIv.setImageResource(R.drawable.nqbank_item_substact)
                    holder.itemBottomLine.visibility = View.VISIBLE
                    holder.itemBottomLine2.visibility = View.VISIBLE
                    holder.itemRv.visibility = View.VISIBLE
                } else {
                    holder.itemLine.visibility = View.VISIBLE
                    holder.itemRv.visibility = View.GONE
                    holder.itemStatusIv.setImageResource(R.drawable.nqbank_item_add)
                    holder.itemBottomLine.visibility = View.INVISIBLE
                    holder.itemBottomLine2.visibility = View.INVISIBLE
                }
            }
        } else {
            holder.itemRv.visibility = View.GONE
            holder.itemStatusIv.setImageResource(R.drawable.nqbank_item_nol_substact)
            holder.itemBottomLine.visibility = View.INVISIBLE
            holder.itemBottomLine2.visibility = View.INVISIBLE
        }
        // The last row hides its divider. Any other row hides it only while that row is expanded.
        if (position == data.size - 1) {
            holder.itemLine.visibility = View.INVISIBLE
        } else {
            holder.itemLine.visibility = if (selIndex == position) View.GONE else View.VISIBLE
        }
        //最后一项展开时显示横线
        if (selIndex == data.size - 1) {
            holder.itemLine.visibility = View.VISIBLE
        }
        //单项Pdf导出状态  包含子项点击事件
        ViewClicks.clicks(holder.qbank_wrong_item_exported_select_iv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // A null flag counts as false, so the first tap selects.
                    data[position]?.isExportPdfState = !(data[position]?.isExportPdfState ?: false)
                    if (data[position]?.isExportPdfState == true) {
                        holder.qbank_wrong_item_exported_select_iv.setImageResource(R.drawable.qbank_exported_error_select)
                        pdfOneListener.invoke(position, true)
                        // When the list is null or empty there is nothing to cascade, so the
                        // nested adapter is not refreshed.
                        if (data[position]?.childPoints.isNullOrEmpty()) {
                            return@subscribe
                        }
                        // Selecting a parent selects all its children, then the nested adapter is
                        // refreshed so the child icons match. The safe call skips the refresh when
                        // no adapter is attached.
                        ChildPointsUtils.selectAll(data[position]?.childPoints)
                        holder.itemRv.adapter?.notifyDataSetChanged()
                    } else {
                        holder.qbank_wrong_item_exported_select_iv.setImageResource(R.drawable.qbank_exported_error_unselect)
                        pdfOneListener.invoke(position, false)
                        if (data[position]?.childPoints.isNullOrEmpty()) {
                            return@subscribe
                        }
                        // Unselecting mirrors the select case: all children are cleared and the
                        // nested list is redrawn.
                        ChildPointsUtils.unselectAll(data[position]?.childPoints)
                        holder.itemRv.adapter?.notifyDataSetChanged()
                    }
                }

        //第一层点击事件
        ViewClicks.clicks(holder.itemCenterCl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Only the entity id is passed on. The !! assumes this position holds a
                    // non-null entry.
                    listener.oneItemClick(data[position]!!.id)
                }

        //展开点击事件
        ViewClicks.clicks(holder.itemZk)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Rows without children ignore expand taps, which keeps selIndex pointing at
                    // an expandable row.
                    if (data[position]?.childPoints != null) {
                        if (data[position]!!.childPoints!!.size > 0) {
                            //如果本身就处于展开状态则点击收缩，如果处于收缩状态则展开
                            selIndex = if (selIndex == position) -1 else position
                            listener.oneUnfoldClick(data[position]!!.id, holder.itemRv)
                            // A full rebind is needed because the row that was expanded before
                            // must also collapse and redraw its icon and lines.
                            notifyDataSetChanged()
                        }
                    }
                }
        //关闭点击事件
        ViewClicks.clicks(holder.itemCloseRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Passes the position captured at bind time, the list cast to non-null
                    // elements, and this adapter, so the listener can change the list and refresh
                    // it.
                    listener.oneCloseClick(position, data as ArrayList<TestingPointsEntity>, this)
                }

        // The mode is applied after the click wiring. In export mode the icon is redrawn from the
        // stored flag, so a recycled holder shows this row's state rather than the previous one's.
        if (adapterMode == 2) {
            //Pdf导出模式
            holder.itemIntoIv.visibility = View.GONE
            holder.qbank_wrong_item_exported_select_iv.visibility = View.VISIBLE
            holder.qbank_wrong_slide_sml_one.setSwipeEnable(false)
            // A null entry or a null flag shows as unselected.
            val isExportPdfState = data[position]?.isExportPdfState == true
            holder.qbank_wrong_item_exported_select_iv.setImageResource(if (isExportPdfState) R.drawable.qbank_exported_error_select else R.drawable.qbank_exported_error_unselect)
        } else {
            //正常练习模式
            holder.itemIntoIv.visibility = View.VISIBLE
            holder.qbank_wrong_item_exported_select_iv.visibility = View.GONE
            holder.qbank_wrong_slide_sml_one.setSwipeEnable(true)
        }
    }

    /**
     * Set in onCreateViewHolder, which runs before any bind, and used for the nested
     * LinearLayoutManager.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsOneViewHolder {
        // Each call overwrites the stored context with the context of the parent passed in.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nqbank_item_wrong_topic_set_one, parent, false)
        return PointsOneViewHolder(view)
    }

    //设置模式
    fun setMode(mode: Int) {
        // All rows are rebound so the icons, swipe setting and selection images follow the new
        // mode.
        adapterMode = mode
        notifyDataSetChanged()
    }

    /**
     * Looks up each child view once when the holder is created, so binds only set values on the
     * stored views.
     */
    class PointsOneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemTopicCount: TextView = itemView.findViewById(R.id.qbank_wrong_item_one_into_tv)
        var itemCloseRl: RelativeLayout = itemView.findViewById(R.id.qbank_wrong_item_one_close_rl)
        var itemCenterCl: LinearLayout = itemView.findViewById(R.id.qbank_item_wrong_item_one_center_ll) //中心点击
        var itemZk: LinearLayout = itemView.findViewById(R.id.qbank_item_wrong_item_one_left_ll) //展开
        var itemStatusIv: ImageView = itemView.findViewById(R.id.qbank_item_wrong_item_one_add_iv) //加减号的图片提示
        var itemContent: TextView = itemView.findViewById(R.id.qbank_item_wrong_item_one_tv) //第一层内容
        var itemRv: RecyclerView = itemView.findViewById(R.id.qbank_item_wrong_item_two_rv) //第二层列表内容
        var itemTopLine: View = itemView.findViewById(R.id.qbank_item_wrong_item_one_top_line)
        var itemBottomLine: View = itemView.findViewById(R.id.qbank_item_wrong_item_one_bottom_line)
        var itemBottomLine2: View = itemView.findViewById(R.id.qbank_item_wrong_item_one_bottom_line2)
        var itemLine: View = itemView.findViewById(R.id.qbank_item_wrong_one_line)
        var itemIntoIv: ImageView = itemView.findViewById(R.id.qbank_wrong_item_into_iv)
        var qbank_wrong_item_exported_select_iv: ImageView = itemView.findViewById(R.id.qbank_wrong_item_exported_select_iv) //Pdf导出选中状态
        var qbank_wrong_slide_sml_one: SwipeMenuLayout = itemView.findViewById(R.id.qbank_wrong_slide_sml_one) //侧滑删除控件


    }
}
