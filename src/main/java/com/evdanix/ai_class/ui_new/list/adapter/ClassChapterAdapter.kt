/*
 * Binds the chapter rows of a course list, with a nested course list and optional export
 * checkboxes. Each chapter row shows its name. It also shows a checkbox when export mode is on.
 * When its chapterId equals currentChapterId, the row expands into a nested RecyclerView of its
 * courses, driven by the inner ClassCourseAdapter. Course item clicks and course checkbox clicks
 * are forwarded to two listeners that the host sets. Chapter checkbox clicks go to this adapter's
 * own child-click listener. Export mode, currentChapterId and currentIndex are read only when a
 * row is bound, so the host must notify the adapter after changing them.
 */
package com.evdanix.ai_class.ui_new.list.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.ai_class.R
import com.evdanix.ai_class.entity.ClassChapterBeam

class ClassChapterAdapter : BaseQuickAdapter<ClassChapterBeam, BaseViewHolder>(R.layout.ai_class_chapter_item){

    /**
     * Checked only on the last chapter row: the trailing line and connector of that row stay
     * visible when this equals its layout position. The default -1 matches no position.
     */
    var currentIndex = -1
    /**
     * Chapter id of the single expanded chapter, since this one value allows only one expanded
     * chapter at a time. The default -1 collapses every chapter unless some chapter has id -1.
     */
    var currentChapterId = -1
    private var isExport = false

    /**
     * Only stores the flag; the rows show the checkboxes after the host notifies the adapter.
     */
    fun setExport(isExport: Boolean) {
        this.isExport = isExport
    }

    override fun convert(helper: BaseViewHolder, bean: ClassChapterBeam?) {
        helper.setText(R.id.class_qbank_list_chapter_name, bean?.chapterName)
            .setVisible(R.id.class_qbank_list_chapter_num, false)
            .setGone(R.id.textview1, false)
            .setGone(R.id.class_qbank_list_right_img,false)

        //导出控制
        if (isExport) {
            // Sends taps on the chapter checkbox to this adapter's OnItemChildClickListener. In
            // export mode a null bean throws at the bean!! read below.
            helper.addOnClickListener(R.id.class_qbank_list_exported_select_iv)
            helper.setGone(R.id.class_qbank_list_exported_select_iv, true)
                .setImageResource(
                    R.id.class_qbank_list_exported_select_iv,
                    if (bean!!.isCheck) R.drawable.class_qbank_list_check else R.drawable.class_qbank_list_nocheck
                )
        } else {
            helper.setGone(R.id.class_qbank_list_exported_select_iv, false)
        }

        //章节展开/折叠
        if (bean != null && currentChapterId == bean.chapterId) {
            helper.setVisible(R.id.class_qbank_list_chapter_course, true)
                .setVisible(R.id.class_qbank_list_chapter_vertical2, true)
                .setImageResource(
                    R.id.class_qbank_list_chapter_icon,
                    R.drawable.class_qbank_list_minus
                )
                .setVisible(R.id.class_qbank_list_chapter_line, true)
                .setVisible(R.id.class_qbank_list_chapter_vertical2, true)
            val rv = helper.getView<RecyclerView>(R.id.class_qbank_list_chapter_course)
            rv.layoutManager = LinearLayoutManager(mContext)
            val cAdapter = ClassCourseAdapter()
            rv.adapter = cAdapter
            // A course tap is cast to a course-typed adapter and forwarded only if an
            // OnRvClickListener is set; otherwise it is dropped.
            cAdapter.setOnItemClickListener { adapter, view, position ->
                if (mOnRvClickListener != null) {
                    mOnRvClickListener!!.onRvClick(
                        adapter as BaseQuickAdapter<ClassChapterBeam.CourseListBean, *>?,
                        view,
                        position
                    )
                }
            }
            // Of the nested row's child clicks, only the export checkbox is forwarded, and only
            // when an OnCourseExportClickListener is set.
            cAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.class_qbank_list_exported_select_iv && mOnCourseExportClickListener != null) {
                    mOnCourseExportClickListener!!.onCourseExportClick(
                        adapter as BaseQuickAdapter<ClassChapterBeam.CourseListBean, *>?,
                        view,
                        position
                    )
                }
            }
            cAdapter.setNewData(bean.courseList)
        } else {
            // Collapsed case: the course list is gone, not just hidden, so it takes no space, and
            // the icon switches to the add drawable.
            helper.setGone(R.id.class_qbank_list_chapter_course, false)
                .setVisible(R.id.class_qbank_list_chapter_vertical2, false)
                .setImageResource(
                    R.id.class_qbank_list_chapter_icon,
                    R.drawable.class_qbank_list_add
                )
                .setVisible(R.id.class_qbank_list_chapter_line, true)
        }
        // Example: with 5 chapters the row at position 4 is last. If currentIndex is not 4, its
        // line and vertical connector are hidden, so the list ends without a dangling connector.
        if (data.size == helper.layoutPosition + 1) {
            if (currentIndex != helper.layoutPosition) {
                helper.setVisible(R.id.class_qbank_list_chapter_line, false)
                    .setVisible(R.id.class_qbank_list_chapter_vertical2, false)
            }
        }
    }


    /**
     * Declared inner so it reads the outer isExport flag at bind time. It reuses the chapter item
     * layout, with a dot icon, the course name and workNumber in the number field.
     */
    inner class ClassCourseAdapter :
        BaseQuickAdapter<ClassChapterBeam.CourseListBean, BaseViewHolder>(R.layout.ai_class_chapter_item){
        override fun convert(helper: BaseViewHolder, bean: ClassChapterBeam.CourseListBean?) {
            helper.setImageResource(
                R.id.class_qbank_list_chapter_icon,
                R.drawable.ai_shape_course_dot
            )
                .setText(R.id.class_qbank_list_chapter_name, bean?.courseName)
                .setText(
                    R.id.class_qbank_list_chapter_num,
                    bean?.workNumber.toString()
                )
                .setVisible(R.id.class_qbank_list_chapter_vertical1, true)
            if (isExport) {
                // This child click is what the outer handler for the export checkbox receives. A
                // null bean in export mode throws at bean!!.
                helper.addOnClickListener(R.id.class_qbank_list_exported_select_iv)
                helper.setGone(R.id.class_qbank_list_exported_select_iv, true)
                    .setImageResource(
                        R.id.class_qbank_list_exported_select_iv,
                        if (bean!!.isCheck) R.drawable.class_qbank_list_check else R.drawable.class_qbank_list_nocheck
                    )
            } else {
                helper.setGone(R.id.class_qbank_list_exported_select_iv, false)
            }

            helper.setImageResource(R.id.class_qbank_list_right_img, R.drawable.class_qbank_list_more)

            // Here data is this nested adapter's own course list, so the last course always hides
            // its line and connector, whatever currentIndex is.
            if (data.size == helper.layoutPosition + 1) {
                helper.setVisible(R.id.class_qbank_list_chapter_line, false)
                    .setVisible(R.id.class_qbank_list_chapter_vertical2, false)
            }
        }


    }

    /**
     * Implemented by the host to react when a course row inside an expanded chapter is tapped.
     */
    interface OnRvClickListener {
        fun onRvClick(adapter: BaseQuickAdapter<ClassChapterBeam.CourseListBean, *>?, view: View?, position: Int)
    }

    private var mOnRvClickListener: OnRvClickListener? = null

    fun setOnRvClickListener(mOnRvClickListener: OnRvClickListener?) {
        this.mOnRvClickListener = mOnRvClickListener
    }


    /**
     * Implemented by the host to toggle a course's export selection when its checkbox is tapped.
     */
    interface OnCourseExportClickListener {
        fun onCourseExportClick(
            adapter: BaseQuickAdapter<ClassChapterBeam.CourseListBean, *>?,
            view: View?,
            position: Int
        )
    }

    private var mOnCourseExportClickListener: OnCourseExportClickListener? = null

    fun setOnCourseExportClickListener(mOnCourseExportClickListener: OnCourseExportClickListener?) {
        this.mOnCourseExportClickListener = mOnCourseExportClickListener
    }



}
