/*
 * Activity shell whose only work is placing the forum home fragment in its container and finishing
 * when that fragment reports a back click.
 */
package com.evdanix.duiba.luntan.forumhome

import android.view.View
import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.forumhome.view.ForumHomeFragment
import com.evdanix.duiba.luntan.forumhome.view.OnForumHomeFragmentClickBackListener

/**
 * 论坛首页：承载 ForumHomeFragment（首页、晒证、求助、电台的帖子列表）；
 * 左上角的返回由本页处理，关闭论坛。
 */
class ForumHomeActivity : BaseActivity(), OnForumHomeFragmentClickBackListener {

    override fun setLayoutRes(): Int = R.layout.lt_activity_forum_home

    override fun handleView() {
        // The fragment is added only when the container is empty, so a fragment the
        // FragmentManager restores after recreation is not stacked with a second copy.
        if (supportFragmentManager.findFragmentById(R.id.lt_activity_forum_home_container_fl) == null) {
            addFragment(ForumHomeFragment(), R.id.lt_activity_forum_home_container_fl)
        }
    }

    override fun business() {
    }

    override fun click(view: View) {
    }

    override fun onClickBack() {
        finish()
    }
}
