/*
 * Builds the two filter labels locally from string resources with no request: fixed first
 * (TYPE_FIXED, 4), then not fixed (TYPE_NO_FIX, 5). Each label sets only a display name and a
 * type.
 */
package com.evdanix.duiba.luntan.label.module

import android.content.Context
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch

class ForumQiuZhuFiltrateLabelmodule {

    /**
     * 话题 筛选标签
     */
    fun getTopicListLunTanQiuZhuFiltrateLabel(context: Context): List<LabelLunTanHomeSearch> {
        // Other fields keep their defaults: id and groupId are 0, and icon and value are null.
        var searchInfo01 = LabelLunTanHomeSearch()
        searchInfo01.showLabel = context.getString(R.string.lt_list_already_fix)
        searchInfo01.type = LabelLunTanHomeSearch.TYPE_FIXED

        var searchInfo02 = LabelLunTanHomeSearch()
        searchInfo02.showLabel = context.getString(R.string.lt_list_un_fix)
        searchInfo02.type = LabelLunTanHomeSearch.TYPE_NO_FIX

        return arrayOf(
            searchInfo01,
            searchInfo02
        ).toList()
    }

}
