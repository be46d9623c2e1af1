/*
 * Shows a server-pushed forum post in a bottom sheet. The go button broadcasts the post's id and
 * reply-or-topic flag inside the app and then closes the sheet. The post arrives through the
 * fragment arguments set by newInstance and is read back in onViewCreated, while the close button
 * only dismisses. onDestroy clears the shared showing flag.
 */
package com.evdanix.three_in_one.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import broadcast.LocalBroadcastHelper
import com.evdanix.three_in_one.R
import com.evdanix.three_in_one.model.BroadCastEvent
import com.evdanix.three_in_one.model.ThreeInOneDYScreenPushBean
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 置顶弹框推送: the forum post the server pushes for the SKU, shown at the bottom; a tap on it
 * asks the app to open the post.
 */
class ThreeInOneDYBottomDialog : BottomSheetDialogFragment() {

    private var bean: ThreeInOneDYScreenPushBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.three_in_one_dialog_dy_push, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from arguments rather than a constructor field, so the post is found again when the
        // system recreates the fragment; a missing bean leaves both texts empty and the tap sends
        // nothing.
        bean = arguments?.getSerializable(KEY_BEAN) as ThreeInOneDYScreenPushBean?
        view.findViewById<TextView>(R.id.tv_dy_push_title).text = bean?.title
        view.findViewById<TextView>(R.id.tv_dy_push_content).text = bean?.content
        view.findViewById<View>(R.id.tv_dy_push_go).setOnClickListener {
            bean?.let {
                val bundle = Bundle().apply {
                    putInt(BroadCastEvent.THREE_IN_ONE_FORM_POST_IS_REPLY_OR_TOPIC, it.isReplyOrTopic)
                    putLong(BroadCastEvent.THREE_IN_ONE_FORM_POST_ID, it.id)
                }
                // The local broadcast carries the two values in one nested bundle under the
                // bundle-name key, for a receiver listening for the jump action.
                LocalBroadcastHelper.getInstance(requireContext()).sendBroadcast(
                    Intent(BroadCastEvent.THREE_IN_ONE_HALF_SCREEN_PUSH_JUMP)
                        .putExtra(BroadCastEvent.THREE_IN_ONE_BUNDLE_NAME, bundle)
                )
            }
            // Runs whether or not a bean was present, so this button always closes the sheet.
            dismiss()
        }
        view.findViewById<View>(R.id.iv_dy_push_close).setOnClickListener { dismiss() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the helper show the next push once this one is gone.
        BroadCastEvent.isShowing = false
    }

    companion object {
        private const val KEY_BEAN = "bean"

        fun newInstance(bean: ThreeInOneDYScreenPushBean): ThreeInOneDYBottomDialog {
            return ThreeInOneDYBottomDialog().apply {
                arguments = Bundle().apply { putSerializable(KEY_BEAN, bean) }
            }
        }
    }
}
