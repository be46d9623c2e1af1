/*
 * Fills rows of a share list from ClassMockExam items. Two DIN typefaces are loaded once when the
 * adapter is built and reused for every row. getView then sets the exam title and builds two
 * labelled lines: the exam start date and time, and the live class date with its time range.
 */
package com.evdanix.mock.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.mock.entity.ClassMockExam
import com.evdanix.tool_core.utils.BaseRecyclerAdapter
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix_mock.R

class ClassMockExamShareAdapter(context: Context) : BaseRecyclerAdapter<ClassMockExam, ClassMockExamShareAdapter.ClassMockExamHolder>(context) {
    private var typefaceRegular: Typeface? = null
    private var typefaceMidium: Typeface? = null
    init {
        // createFromAsset throws if the font file is missing from assets, so a missing file fails
        // adapter construction.
        typefaceRegular = Typeface.createFromAsset(context.assets, "fonts/DINPro-Regular.otf")
        typefaceMidium = Typeface.createFromAsset(context.assets, "fonts/dinpro_midium.otf")
    }

    class ClassMockExamHolder : RecyclerView.ViewHolder {
        val tv_mock_title: TextView
        val tv_mock_time: TextView
        val tv_living_time: TextView

        constructor(itemView: View) : super(itemView) {
            tv_mock_title = itemView.findViewById(R.id.tv_mock_title)
            tv_mock_time = itemView.findViewById(R.id.tv_mock_time)
            tv_living_time = itemView.findViewById(R.id.tv_living_time)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassMockExamHolder {
        // With a null parent the inflater drops the root layout params from the XML, so the row
        // gets default sizing.
        val view = mLayoutInflater.inflate(R.layout.mock_share_item_layout, null)
        return ClassMockExamHolder(view)
    }

    override fun getView(holder: ClassMockExamHolder, position: Int) {
        val classMockExam = getItem(position)
        holder.tv_mock_title.setTypeface(typefaceMidium)
        holder.tv_mock_time.setTypeface(typefaceRegular)
        holder.tv_living_time.setTypeface(typefaceRegular)
        holder.tv_mock_title.setText(classMockExam.name)
        // The same examStartTime is formatted twice, once as a date and once as a time, and then
        // joined with a space in the label.
        val mockDate = DateUtils2.formatTime(classMockExam.examStartTime, "MM/dd")
        val mockTime = DateUtils2.formatTime(classMockExam.examStartTime, "HH:mm")
        holder.tv_mock_time.setText("开考时间 :  $mockDate $mockTime")
        val livingDate = DateUtils2.formatTime(classMockExam.classDate, "MM/dd")
        // The start and end values are joined as they are with a hyphen and get no time
        // formatting.
        val livingTime = classMockExam.classStartTime.toString() + "-" + classMockExam.classEndTime
        holder.tv_living_time.setText("直播时间 :  $livingDate $livingTime")
    }

}
