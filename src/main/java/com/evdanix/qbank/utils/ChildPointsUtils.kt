package com.evdanix.qbank.utils

import com.evdanix.qbank.bean.points.TestingPointsEntity

/**
 * The export choice (isExportPdfState) over a tree of testing points of the wrong set: choosing a
 * point chooses all below it; the ids sent for export are those of the chosen points at the
 * bottom of the tree, joined with commas.
 */
object ChildPointsUtils {

    @JvmStatic
    fun selectAll(points: List<TestingPointsEntity?>?) = mark(points, true)

    @JvmStatic
    fun unselectAll(points: List<TestingPointsEntity?>?) = mark(points, false)

    private fun mark(points: List<TestingPointsEntity?>?, state: Boolean) {
        points?.forEach {
            if (it != null) {
                it.isExportPdfState = state
                mark(it.childPoints, state)
            }
        }
    }

    @JvmStatic
    fun isAllSelected(points: List<TestingPointsEntity?>?): Boolean {
        if (points.isNullOrEmpty()) return false
        return points.all { it != null && it.isExportPdfState && (it.childPoints.isNullOrEmpty() || isAllSelected(it.childPoints)) }
    }

    @JvmStatic
    fun getSelectedIds(points: List<TestingPointsEntity?>?): String {
        val ids = ArrayList<Long>()
        collect(points, ids)
        return ids.joinToString(",")
    }

    private fun collect(points: List<TestingPointsEntity?>?, ids: MutableList<Long>) {
        points?.forEach {
            if (it == null) return@forEach
            if (it.childPoints.isNullOrEmpty()) {
                if (it.isExportPdfState) ids.add(it.id)
            } else {
                collect(it.childPoints, ids)
            }
        }
    }
}
