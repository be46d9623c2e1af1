package com.evdanix.duiba.luntan.topiclist.ui.post

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.duiabang_core.utils.toolbar.ToolbarManager
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.ui.post.fragment.PostFragment

/**
 * 作用：我的帖子
 */
class MyPostTopicActivity : BaseActivity(), ToolbarManager {

    companion object {
        /**
         * The tag joins the activity's simple name and the fragment's full class name. handleView
         * searches for the saved fragment under this same tag.
         */
        val MY_POSE_FRAGMENT_TAG = "${MyPostTopicActivity::class.java.simpleName}.${PostFragment::class.java.name}"
    }

    private var postFragment: PostFragment? = null

    override val toolbar: Toolbar by lazy { findViewById<View>(R.id.toolbar) as Toolbar }

    override fun handleView() {
        findViewById<IconFontTextView>(R.id.wodehuodong_back)?.setOnClickListener { finish() }
        findViewById<TextView>(R.id.toolbarTitle).text = "我的帖子"
        // A new PostFragment is created only when none is registered under the tag to reuse.
        if (postFragment == null) postFragment = supportFragmentManager.findFragmentByTag(MY_POSE_FRAGMENT_TAG) as? PostFragment
        if (postFragment == null) {
            postFragment = PostFragment()
            supportFragmentManager.beginTransaction().add(R.id.activity_mine_post_container_fl, postFragment!!, MY_POSE_FRAGMENT_TAG).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate the fragments are not restored yet, so this lookup finds none;
        // handleView looks again under the tag and reuses the restored one.
        if (savedInstanceState != null) {
            //重建时取回已存在的fragment
            val fragment = supportFragmentManager.findFragmentByTag(MY_POSE_FRAGMENT_TAG)
            if (fragment != null && fragment is PostFragment) postFragment = fragment
        }
        super.onCreate(savedInstanceState)
    }

    override fun business() {
    }

    override fun setLayoutRes(): Int = R.layout.lt_activity_my_post

    override fun click(view: View) {
    }

}
