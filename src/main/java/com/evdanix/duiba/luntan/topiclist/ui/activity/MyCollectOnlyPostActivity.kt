/*
 * Shows one user's collected posts in a single CollectPostFragment. The user is the one passed to
 * openMe, or the logged-in user. The user id is not passed to the fragment as an argument.
 * business() writes it into the global UserHelper.POST_PERSON_UID instead. The fragment is found
 * by its class-name tag, so it is not added twice after a restore.
 */
package com.evdanix.duiba.luntan.topiclist.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import session.UserSession

import com.evdanix.duiabang.mainpage.ui.maintabfragments.CollectPostFragment
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.ui.collect.fragment.MyCollectFragment

/**
 * Job: 我的收藏-只有帖子
 */
class MyCollectOnlyPostActivity : BaseActivity() {
    var collectPostFragment: CollectPostFragment? = null

    override fun setLayoutRes(): Int = R.layout.lt_activity_my_collect_only_post

    override fun onCreate(savedInstanceState: Bundle?) {

        // Before super.onCreate the fragments are not restored yet, so this lookup finds none;
        // business() looks again by class name and reuses the restored one.
        if (savedInstanceState != null) {
            val fragment = supportFragmentManager.findFragmentByTag(CollectPostFragment::class.java.name)
            if (fragment != null)
                collectPostFragment = fragment as CollectPostFragment
        }

        super.onCreate(savedInstanceState)
    }

    override fun handleView() {
        findViewById<IconFontTextView>(R.id.fragment_exchange_score_back_tv).setOnClickListener {
            finish()
        }
    }

    override fun business() {
        // A missing extra reads as 0. Any value of 0 or less falls back to the session uid, so
        // openMe(context, 0) shows the logged-in user's collection.
        val otherPersonId = intent.getLongExtra(OTHER_USER_ID, 0)
        if (otherPersonId > 0) {
            // This value is global and not tied to this activity, so it keeps the last value
            // written by any screen.
            UserHelper.POST_PERSON_UID = otherPersonId
        } else {
            UserHelper.POST_PERSON_UID = UserSession.getUid()
        }
        if (collectPostFragment == null)
            // The tag must match the one used in add() below, or a restored fragment would not be
            // found and a second one would be stacked in the same container.
            collectPostFragment = supportFragmentManager.findFragmentByTag(CollectPostFragment::class.java.name) as CollectPostFragment?
        if (collectPostFragment == null) {
            collectPostFragment = CollectPostFragment()
            supportFragmentManager.beginTransaction()
                    .add(R.id.lt_mycollection_fragment_layout, collectPostFragment!!, CollectPostFragment::class.java.name)
                    .commit()
        }
    }

    override fun click(view: View) {
    }

    companion object {
        val OTHER_USER_ID = "ohter_user_id"
        /**
         * By default it opens the current user's own collection.
         */
        fun openMe(context: Context, ohterUserId: Long = UserSession.getUid()) {
            val intent = Intent(context, MyCollectOnlyPostActivity::class.java)
            intent.putExtra(OTHER_USER_ID, ohterUserId)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
