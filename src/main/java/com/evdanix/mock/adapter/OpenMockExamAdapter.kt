/*
 * Binds each ClassMockExam into the OpenMockExamView held by each row. The single listener given
 * to the constructor is passed to every row, so all rows report their events to the same handler.
 * The view lookup happens once, when the holder is created, not on each bind.
 */
package com.evdanix.mock.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.mock.entity.ClassMockExam
import com.evdanix.mock.view.OpenMockExamView
import com.evdanix.tool_core.utils.BaseRecyclerAdapter
import com.evdanix_mock.R

class OpenMockExamAdapter(context: Context, private val openMockExamViewListener: OpenMockExamView.OpenMockExamViewListener) : BaseRecyclerAdapter<ClassMockExam, OpenMockExamAdapter.OpenMockExamHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenMockExamHolder {
        // Passing the parent keeps the root's layout params from the XML.
        val view = mLayoutInflater.inflate(R.layout.mock_item_open_mock_exam, parent, false)
        return OpenMockExamHolder(view)
    }

    override fun getView(holder: OpenMockExamHolder, position: Int) {
        val openMockExamView = holder.openMockExamView
        val classMockExam = getItem(position)
        openMockExamView.bindclassMockExamAndListener(classMockExam, openMockExamViewListener)
    }

    class OpenMockExamHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var openMockExamView: OpenMockExamView

        init {
            // Looked up once per holder and then reused on every rebind of that row.
            openMockExamView = itemView.findViewById(R.id.open_mock_exam_view)
        }
    }

}
