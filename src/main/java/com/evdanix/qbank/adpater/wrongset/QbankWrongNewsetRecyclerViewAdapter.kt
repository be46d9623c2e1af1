/*
 * Maps one flat position range onto three parts: headers first, then the inner adapter's items
 * shifted by the header count, then footers. Header and footer views arrive ready-made and are
 * never bound; only inner positions reach the inner adapter. The observer forwards each inner
 * change with the same shift, so the inner adapter keeps its own positions.
 */
package com.evdanix.qbank.adpater.wrongset

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps a list's adapter to add header and footer views (the loading footer of a paged list)
 * before and after its items; the inner adapter's changes are passed on.
 */
class QbankWrongNewsetRecyclerViewAdapter(inner: RecyclerView.Adapter<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Header types are MIN_VALUE plus even offsets and footer types are MIN_VALUE plus odd
         * offsets. Each header and footer view therefore gets its own type, and the two kinds
         * never collide.
         */
        private const val TYPE_HEADER = Int.MIN_VALUE
        private const val TYPE_FOOTER = Int.MIN_VALUE + 1
    }

    var innerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
        private set
    private val headers = ArrayList<View>()
    private val footers = ArrayList<View>()

    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(positionStart + headers.size, itemCount)
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(positionStart + headers.size, itemCount)
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(positionStart + headers.size, itemCount)
        // A move becomes a full refresh rather than a shifted move.
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
    }

    init {
        @Suppress("UNCHECKED_CAST")
        setAdapter(inner as RecyclerView.Adapter<RecyclerView.ViewHolder>)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        // The previous inner adapter is unregistered so its changes stop reaching this wrapper.
        innerAdapter?.unregisterAdapterDataObserver(observer)
        innerAdapter = adapter
        adapter.registerAdapterDataObserver(observer)
        notifyDataSetChanged()
    }

    fun addHeaderView(view: View) {
        headers.add(view)
        notifyDataSetChanged()
    }

    fun addFooterView(view: View) {
        footers.add(view)
        notifyDataSetChanged()
    }

    fun removeFooterView(view: View) {
        footers.remove(view)
        notifyDataSetChanged()
    }

    fun getHeaderViewsCount(): Int = headers.size

    fun getFooterViewsCount(): Int = footers.size

    fun getFooterView(): View? = footers.firstOrNull()

    fun getHeaderView(): View? = headers.firstOrNull()

    private fun innerCount(): Int = innerAdapter?.itemCount ?: 0

    override fun getItemCount(): Int = headers.size + innerCount() + footers.size

    override fun getItemViewType(position: Int): Int {
        val inner = innerCount()
        return when {
            // Example with 2 headers, 5 items and 1 footer: position 1 is TYPE_HEADER + 2,
            // position 3 is inner position 1, and position 7 is TYPE_FOOTER.
            position < headers.size -> TYPE_HEADER + position * 2
            position < headers.size + inner -> innerAdapter!!.getItemViewType(position - headers.size)
            else -> TYPE_FOOTER + (position - headers.size - inner) * 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val headerIndex = (viewType - TYPE_HEADER) / 2
        val footerIndex = (viewType - TYPE_FOOTER) / 2
        return when {
            // A type counts as a header only when it lies below the last header type and has an
            // even offset from TYPE_HEADER. The footer test adds a lower bound. Each index is used
            // only in its own branch.
            viewType < TYPE_HEADER + headers.size * 2 && (viewType - TYPE_HEADER) % 2 == 0 -> PlainHolder(wrap(headers[headerIndex]))
            viewType < TYPE_FOOTER + footers.size * 2 && (viewType - TYPE_FOOTER) % 2 == 0 && viewType >= TYPE_FOOTER -> PlainHolder(wrap(footers[footerIndex]))
            else -> innerAdapter!!.onCreateViewHolder(parent, viewType)
        }
    }

    private fun wrap(view: View): View {
        (view.parent as? ViewGroup)?.removeView(view)
        if (view.layoutParams == null) {
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val p = position - headers.size
        // Header and footer holders are left as they are, since their views come already filled.
        if (p >= 0 && p < innerCount()) innerAdapter!!.onBindViewHolder(holder, p)
    }

    private class PlainHolder(view: View) : RecyclerView.ViewHolder(view)
}
