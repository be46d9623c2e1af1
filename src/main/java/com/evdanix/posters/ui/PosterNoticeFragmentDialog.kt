/*
 * Shows one poster notice as a dialog. newInstance keeps the bean both in a field and as JSON in
 * the arguments; when the fragment is recreated the field is lost, so onCreateView parses the
 * arguments instead, and the bitmap, kept only in a field, gives way to loading imgUrl. A tap
 * records a type-2 statistic, opens the poster through PosterManager and dismisses the dialog. The
 * poster id is also added to PosterNoticeHelper.noticeIds, and the whole set is stored as JSON in
 * preferences.
 */
package com.evdanix.posters.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.evdanix.posters.model.PosterBean
import com.evdanix.posters.utils.PosterManager
import com.evdanix.posters.utils.PosterNoticeHelper
import com.evdanix.ssx.app_ssx.R
import com.evdanix.tool_core.utils.SpHelper
import com.evdanix.tool_core.utils.UrlUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson

/**
 * 海报弹窗: a pushed poster (its picture, or the picture already loaded); a tap on it opens the
 * poster's target, the close button closes it. A poster shown once is kept among the shown
 * notice ids, so PosterNoticeHelper does not offer it again.
 */
class PosterNoticeFragmentDialog : DialogFragment() {
    private var posterBean: PosterBean? = null
    private var bitmap: Bitmap? = null

    companion object {
        fun newInstance(posterBean: PosterBean): PosterNoticeFragmentDialog {
            val dialog = PosterNoticeFragmentDialog()
            dialog.posterBean = posterBean
            // The arguments survive recreation, unlike the fields set here and in the overload
            // below.
            dialog.arguments = Bundle().apply { putString("poster_bean", Gson().toJson(posterBean)) }
            return dialog
        }

        fun newInstance(bitmap: Bitmap, posterBean: PosterBean): PosterNoticeFragmentDialog {
            val dialog = newInstance(posterBean)
            dialog.bitmap = bitmap
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.posters_dialog_notice, container, false)
        // The field wins when present; otherwise the JSON is parsed, and poster is null only if
        // both are missing.
        val poster = posterBean ?: arguments?.getString("poster_bean")?.let { Gson().fromJson(it, PosterBean::class.java) }
        val image = view.findViewById<SimpleDraweeView>(R.id.poster_notice_img)
        // A bitmap given to newInstance takes precedence over imgUrl; with neither, the image is
        // left empty.
        if (bitmap != null) {
            image.setImageBitmap(bitmap)
        } else if (poster != null) {
            image.setImageURI(UrlUtils.fixUrl(poster.imgUrl))
        }
        image.setOnClickListener {
            if (poster != null) {
                PosterManager.posterNoticeStatistics(requireContext(), poster.id, 2)
                PosterManager.onPosterClick(requireContext(), poster)
            }
            // Dismisses even when poster is null; the state-loss variant does not throw if the tap
            // comes after the state was saved.
            dismissAllowingStateLoss()
        }
        view.findViewById<ImageView>(R.id.poster_notice_close).setOnClickListener { dismissAllowingStateLoss() }
        // The contains check keeps an id from being added twice, and each newly added id rewrites
        // the whole stored set.
        if (poster != null && !PosterNoticeHelper.noticeIds.contains(poster.id)) {
            PosterNoticeHelper.noticeIds.add(poster.id)
            SpHelper.putString(requireContext(), "duia_poster_notice", Gson().toJson(PosterNoticeHelper.noticeIds))
        }
        return view
    }
}
