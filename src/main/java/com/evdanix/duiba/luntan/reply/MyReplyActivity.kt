/*
 * Shows the user's replies by hosting a MyReplyFragment under a toolbar. The back icon finishes
 * the activity, and the right-hand text icon asks the fragment to clear every reply. The fragment
 * is built in onCreate and placed into the layout container in business().
 */
package com.evdanix.duiba.luntan.reply

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.duiabang_core.utils.ViewClickUtils
import com.evdanix.duiba.duiabang_core.utils.toolbar.ToolbarManager
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.reply.view.MyReplyFragment

class MyReplyActivity : BaseActivity(), ToolbarManager {
    var mMyReplyFragment: MyReplyFragment? = null
    override val toolbar: Toolbar by lazy {
        findViewById<View>(R.id.toolbar) as Toolbar
    }

    private fun initListener() {
        findViewById<IconFontTextView>(R.id.tvRightText)?.also {
            ViewClickUtils.clicks(it, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate, so the field is already set whenever the base class runs
        // business(), whose cast to Fragment would fail on null.
        mMyReplyFragment = MyReplyFragment()
        super.onCreate(savedInstanceState)
    }

    override fun setLayoutRes(): Int {
        return R.layout.lt_activity_my_reply
    }


    override fun handleView() {
        findViewById<IconFontTextView>(R.id.wodehuodong_back)?.run {
            setOnClickListener {
                finish()
            }
        }
        initListener()
    }


    /**
     * Only tvRightText is registered with this activity as its click callback, so every click
     * arriving here means clear all.
     */
    override fun click(view: View) {
        //清空
        mMyReplyFragment?.clickClearAllReply()
    }

    override fun business() {
        // replace swaps out whatever fragment the container holds and tags the new one with
        // FRAGMENT_TAG; commit applies the change asynchronously.
        supportFragmentManager.beginTransaction().replace(R.id.lt_my_reply_fragment_layout,
                mMyReplyFragment as Fragment,
                MyReplyFragment.FRAGMENT_TAG).commit()

    }

}
