/*
 * Hosts the collection screen for a user ID given through the launch intent, defaulting to the
 * signed-in user. openMe puts the ID in the intent, business() copies it into the fragment's
 * arguments, and the fragment is added under its class name as tag. After recreation, both
 * onCreate and business() look that tag up so the existing fragment is reused rather than
 * duplicated.
 */
package com.evdanix.duiba.luntan.topiclist.ui.collect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.ui.collect.fragment.MyCollectFragment
import session.UserSession

import org.jetbrains.anko.bundleOf

/**
 * Description:我的收藏界面
 */
class MyCollectActivity : BaseActivity() {
    var mMyCollectFragment: MyCollectFragment? = null
    override fun business() {
        // The default is 0 when the extra is missing. MyCollectFragment treats any value that is
        // not positive as "use the signed-in user".
        val otherUserId = intent.getLongExtra(OTHER_USER_ID, 0)
        val restored = supportFragmentManager.findFragmentByTag(MyCollectFragment::class.java.name) as? MyCollectFragment
        if (restored != null) {
            mMyCollectFragment = restored
            return
        }
        // After the restored-instance return above, this branch only creates a new fragment if
        // onCreate did not already assign one.
        if (mMyCollectFragment == null) {
            mMyCollectFragment = MyCollectFragment()
            val bundle = bundleOf()
            bundle.putLong(OTHER_USER_ID, otherUserId)
            // Passing the ID through arguments lets it survive fragment recreation, unlike a
            // setter call.
            mMyCollectFragment?.arguments = bundle
        }
        // The class name is the tag that business() searches for after recreation; changing one side
        // breaks the reuse.
        supportFragmentManager.beginTransaction().add(R.id.lt_mycollection_fragment_layout, mMyCollectFragment!!, MyCollectFragment::class.java.name).commit()
    }

    override fun click(v: View) {
    }

    override fun handleView() {
        // The back icon only closes this activity; there is no other navigation.
        findViewById<IconFontTextView>(R.id.fragment_exchange_score_back_tv).setOnClickListener {
            this@MyCollectActivity.finish()
        }
    }

    /**
     * business() looks the fragment up by tag so that it reuses the restored instance instead
     * of creating a second one over it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val fragment: Fragment? = supportFragmentManager.findFragmentByTag(MyCollectFragment::class.java.name)
            if (fragment != null) {
                mMyCollectFragment = fragment as MyCollectFragment
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun setLayoutRes(): Int = R.layout.lt_activity_my_collect

    companion object {
        /**
         * The same key names both the intent extra and the fragment argument, so the two sides
         * must keep using this constant.
         */
        val OTHER_USER_ID = "ohter_user_id"
        //打开我的收藏

        fun openMe(context: Context, ohterUserId: Long = UserSession.getUid()
        ) {
            val intent = Intent(context, MyCollectActivity::class.java)
            intent.putExtra(OTHER_USER_ID, ohterUserId)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an activity, such as an application context.
            if (context !is Activity)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

}
