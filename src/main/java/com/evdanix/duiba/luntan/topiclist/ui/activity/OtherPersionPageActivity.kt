/*
 * Shows another user's profile page. It loads their posts in a PostFragment and fetches their
 * avatar, nickname, background, VIP badge and bought goods. When business() runs, it first checks
 * the network. When offline, it hides the content and shows a no-network view whose retry runs
 * business() again. When online, it attaches the fragment and fires two independent requests whose
 * disposables go into one CompositeDisposable, which is cleared in onDestroy. Clicks on the
 * collect text and the avatar go through ViewClickUtils to click().
 */
package com.evdanix.duiba.luntan.topiclist.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import appinfo.AppInfo2

import com.evdanix.duiba.base_core.api.fresco.FrescoApi
import com.evdanix.duiba.base_core.http.HttpServer
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.duiabang_core.utils.ViewClickUtils
import com.evdanix.duiba.duiabang_core.utils.getUriByNetUrl
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.giftgiving.entity.GoodsDetail
import com.evdanix.duiba.luntan.giftgiving.entity.UserIntegral
import com.evdanix.duiba.luntan.giftgiving.module.GiftGivingModuleImp
import com.evdanix.duiba.luntan.giftgiving.module.IGiftGivingModule
import com.evdanix.duiba.luntan.topiclist.adapter.OtherPersionMetalAdapter
import com.evdanix.duiba.luntan.topiclist.ui.collect.MyCollectActivity
import com.evdanix.duiba.luntan.topiclist.ui.post.fragment.PostFragment
import com.facebook.drawee.view.SimpleDraweeView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import network.NetworkUtils2

class OtherPersionPageActivity : BaseActivity() {
    private var postFragment: PostFragment? = null

    fun initListener() {
        // Both views are registered with this activity as the click handler, so click() must tell
        // them apart by identity.
        findViewById<TextView?>(R.id.activity_other_person_collect_tv)?.let { init(it) }
        findViewById<SimpleDraweeView>(R.id.activity_other_persion_page_head_sdv)?.let { init(it) }
    }

    fun init(it: View) {
        ViewClickUtils.clicks(it, this)
    }

    private var userHeadUrl:String? = null

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {

        // Before super.onCreate the fragments are not restored yet, so this lookup finds none;
        // addFragment looks again by the tag and reuses the restored one.
        if (savedInstanceState != null) {
            val fragment = supportFragmentManager.findFragmentByTag(OTHER_POSE_FRAGMENT_TAG)
            if (fragment != null && fragment is PostFragment)
                postFragment = fragment
        }

        super.onCreate(savedInstanceState)
        initListener()

    }

    /**
     * 添加Fragment
     */

    fun addFragment() {
        // The uid from the intent is written to the companion's static uid, shared by every
        // instance of this page; getData reads it afterwards.
        if (postFragment == null) postFragment = supportFragmentManager.findFragmentByTag(OTHER_POSE_FRAGMENT_TAG) as? PostFragment
        // The order of preference is the fragment kept in onCreate, then the one found by tag,
        // then a new one.
        if (postFragment == null) postFragment = PostFragment()
        uid = intent.getLongExtra("uid", 0)
        val args = Bundle()
        args.putLong("uid", uid)
        args.putBoolean(PostFragment.IS_PWERSION_CENTER_ENTERED, false)
        // The arguments are set again on every call, even on a restored fragment. A missing "uid"
        // extra gives 0.
        postFragment?.arguments = args
        // The isAdded check stops a duplicate add when business() runs again after a no-network
        // retry.
        if (postFragment?.isAdded != true)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.activity_other_person_container_fl, postFragment as Fragment, OTHER_POSE_FRAGMENT_TAG)
                .commit()
    }

    override fun setLayoutRes(): Int {
        return R.layout.lt_activity_other_persion_page
    }

    override fun business() {

        if (!NetworkUtils2.isConnected(applicationContext)) {
            findViewById<LinearLayout>(R.id.activity_other_persion_ll).visibility = View.GONE
            // The back icon gets a different colour in each branch, so it stays visible over the
            // no-network view and over the profile header.
            findViewById<IconFontTextView>(R.id.activity_other_persion_page_back_icon).setTextColor(resources.getColor(R.color.bang_color5))
            showEmpty(BaseSubstituteEnum.noNet) {
                // The retry runs the whole network check again. It only reaches addFragment and
                // getData once a connection exists.
                business()
            }
        } else {
            findViewById<IconFontTextView>(R.id.activity_other_persion_page_back_icon).setTextColor(resources.getColor(R.color.bang_color4))
            dismissEmpty()
            findViewById<LinearLayout>(R.id.activity_other_persion_ll).visibility = View.VISIBLE
            addFragment()
            getData()
        }

    }

    val mIGiftGivingModule: IGiftGivingModule = GiftGivingModuleImp()


    /**
     * Each registered view is compared with the clicked one in turn. Only the one that matches
     * acts, and both checks always run.
     */
    override fun click(view: View) {
        findViewById<TextView?>(R.id.activity_other_person_collect_tv)?.apply {
            this.takeIf { view == this }?.run {
                toCollectActivity()
            }
        }

        findViewById<View?>(R.id.activity_other_persion_page_head_sdv)?.apply {
            this.takeIf { view == this }?.run {
                showHead()
            }
        }


    }

    override fun handleView() {
        setImmersionBar()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Fills in the header from the fetched user data. It also keeps the avatar URL for showHead.
     */
    private fun setPic(user: UserIntegral) {

        user.picUrl?.let {
            findViewById<SimpleDraweeView?>(R.id.activity_other_persion_page_head_sdv)?.apply {
                FrescoApi.setImageURI(this, getUriByNetUrl(it))
            }
        }
        // When picUrl is null the avatar is left unchanged and userHeadUrl stays null, so tapping
        // the avatar does nothing.
        userHeadUrl = user?.picUrl
        user?.run {
            // If the username is null or empty, the numeric id is shown. For example, username ""
            // with id 42 shows "42".
            if (username.isNullOrEmpty()) {
                findViewById<TextView>(R.id.activity_other_person_nickname_tv).text = id.toString()
            } else {
                findViewById<TextView>(R.id.activity_other_person_nickname_tv).text = user?.username
            }
            findViewById<SimpleDraweeView>(R.id.activity_other_persion_page_back_sdv).apply {
                // personBkg is passed to getUriByNetUrl without a null check, unlike picUrl above.
                FrescoApi.setImageURI(this, getUriByNetUrl(personBkg))

            }


        }


    }


    private fun setImmersionBar() {

        findViewById<IconFontTextView>(R.id.activity_other_persion_page_back_icon).setOnClickListener {
            finish()
        }

    }


    private fun getData() {
        // Both requests use the static companion uid set in addFragment, so addFragment must run
        // first.
        mIGiftGivingModule.getUserIntegral(
            uid,
            object : OnHttpResponseListenner2<UserIntegral> {
                // Failures are ignored, so the header keeps its layout defaults.
                override fun onFailure(data: UserIntegral?, throwable: Throwable) {

                }

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onSuccsess(data: UserIntegral?) {

                    data?.let {

                        setPic(it)
                        // Only vip == 1 shows the badge. Any other value hides it.
                        if (it.vip == 1) {
                            findViewById<SimpleDraweeView>(R.id.activity_other_person_iv_isvip).visibility =
                                View.VISIBLE
                        } else {
                            findViewById<SimpleDraweeView>(R.id.activity_other_person_iv_isvip).visibility =
                                View.GONE
                        }
                    }


                }
            })
        // It asks for goods of type 2 from 0L with the no-paging size. Only items the user has
        // bought are shown.
        mIGiftGivingModule.getGoodsListWithGoodsType(
            uid,
            2,
            0L,
            HttpServer.NO_PAGING_IS_REQUIRED_SIZE,
            object : OnHttpResponseListenner2<List<GoodsDetail>> {
                override fun onFailure(data: List<GoodsDetail>?, throwable: Throwable) {

                }

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onSuccsess(datas: List<GoodsDetail>?) {
                    var goodslist = mutableListOf<GoodsDetail>()
                    datas?.forEach {
                        // Only isBuy == 1 counts. For example, items with isBuy 1, 0 and 1 give
                        // two medals.
                        if (it.isBuy == 1) {
                            goodslist.add(it)
                        }
                    }

                    // A null or empty result, or one with no bought items, hides both the medal
                    // label and the list.
                    if (goodslist.size == 0) {
                        findViewById<TextView>(R.id.activity_other_person_metal_tv).visibility =
                            View.GONE
                        findViewById<RecyclerView>(R.id.activity_other_persion_page_rv).visibility =
                            View.GONE
                    } else {
                        findViewById<TextView>(R.id.activity_other_person_metal_tv).visibility =
                            View.VISIBLE
                        findViewById<RecyclerView>(R.id.activity_other_persion_page_rv).visibility =
                            View.VISIBLE
                        // A new horizontal layout manager and adapter are attached on every
                        // success.
                        var manager =
                            LinearLayoutManager(
                                this@OtherPersionPageActivity,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        findViewById<RecyclerView>(R.id.activity_other_persion_page_rv)?.layoutManager =
                            manager
                        var adapter = OtherPersionMetalAdapter(goodslist)
                        findViewById<RecyclerView>(R.id.activity_other_persion_page_rv)?.adapter =
                            adapter
                    }

                }
            })
    }

    private fun showHead() {

        // Nothing opens until setPic has stored a non-null URL.
        if (userHeadUrl != null) {
            var intent = Intent(this, ShowPersonHeadActivity::class.java)
            intent.putExtra("userHeadUrl", userHeadUrl)
            startActivity(intent)
        }
    }


    private fun createUpDrawable(): DrawerArrowDrawable {
        val drawable = DrawerArrowDrawable(this)
        drawable.color = -0x1
        drawable.progress = 1.0f
        return drawable
    }

    /**
     * This reads the uid straight from the intent, not from the static companion uid.
     */
    private fun toCollectActivity() {
        val uid = intent.getLongExtra("uid", 0)
        // When AppInfo2.getAppType() returns 24, the posts-only collection opens. Otherwise the
        // full MyCollectActivity opens.
        if (AppInfo2.getAppType() == 24) {
            MyCollectOnlyPostActivity.openMe(this, uid)
        } else {
            MyCollectActivity.openMe(this, uid)
        }
    }

    companion object {
        // fragmentTag
        val OTHER_POSE_FRAGMENT_TAG: String =
            OtherPersionPageActivity::class.java.simpleName + "." + PostFragment::class.java.name

        fun open(mContext: Context, userId: Long) {
            var intent = Intent(mContext, OtherPersionPageActivity::class.java)
            intent.putExtra("uid", userId)
            // FLAG_ACTIVITY_NEW_TASK is always set, so any Context can be used, including a
            // non-Activity one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        }

        /**
         * This is process-wide static state shared by every instance of the page. A later page
         * opened for another user overwrites it.
         */
        var uid = 0L
    }
}
