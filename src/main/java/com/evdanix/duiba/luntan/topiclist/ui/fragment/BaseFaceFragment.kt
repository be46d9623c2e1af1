/*
 * Shows the default face picker: a ViewPager of face pages above five indicator images. The
 * indicator at the current page's index shows duiabang_adv_bt2 and the others show
 * duiabang_adv_bt1. handleView marks the first indicator. business connects the pager adapter to
 * the host activity's listener and repaints the indicators on each page change. Both paths rely on
 * initPoint to reset indicators two to five.
 */
package com.evdanix.duiba.luntan.topiclist.ui.fragment

import android.net.Uri
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.evdanix.duiba.base_core.api.fresco.FrescoApi
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.sendtopic.adapter.MyFacePagerAdapter
import com.evdanix.duiba.luntan.sendtopic.ui.activity.SendPicAccFaceBaseActivity
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 默认表情
 */
class BaseFaceFragment : BaseFragment() {
    /**
     * viewpager适配器
     */
    private var myFacePagerAdapter: MyFacePagerAdapter? = null

    override fun setLayoutRes(): Int = R.layout.lt_fragment_send_face

    /**
     * This is the starting indicator state before any page change: initPoint clears indicators two
     * to five, then the first is set to bt2 to match page 0.
     */
    override fun handleView() {
        initPoint()
        view!!.findViewById<SimpleDraweeView>(R.id.send_news_face_radio1).let {
            FrescoApi.setImageURI(it, Uri.parse("res:///${R.drawable.duiabang_adv_bt2}"))
        }
    }

    override fun business() {
        // The cast throws ClassCastException if any other activity hosts this fragment; the host
        // supplies the face listener that goes into the adapter with the child fragment manager.
        val baseActivity = activity as SendPicAccFaceBaseActivity
        myFacePagerAdapter = MyFacePagerAdapter(childFragmentManager, baseActivity.getFaceFragmentListener())
        view!!.findViewById<ViewPager>(R.id.face_vp)!!.adapter = myFacePagerAdapter
        view!!.findViewById<ViewPager>(R.id.face_vp)!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // All five indicators are reset to bt1 first so the previous page's mark is cleared:
            // initPoint covers two to five and the next call covers one. Then only the one at
            // position gets bt2. For example, going from page 0 to 2 leaves radio1 at bt1 and
            // radio3 at bt2. A position above 4 matches no branch and leaves every indicator
            // unmarked.
            override fun onPageSelected(position: Int) {
                initPoint()
                view!!.findViewById<SimpleDraweeView>(R.id.send_news_face_radio1).let {
                    FrescoApi.setImageURI(it, Uri.parse("res:///${R.drawable.duiabang_adv_bt1}"))
                }
                when (position) {
                    0 -> {
                        view!!.findViewById<SimpleDraweeView>(R.id.send_news_face_radio1).let {
                            FrescoApi.setImageURI(it, Uri.parse("res:///${R.drawable.duiabang_adv_bt2}"))
                        }
                    }
                    1 ->{
                        view!!.findViewById<SimpleDraweeView>(R.id.send_news_face_radio2).let {
                            FrescoApi.setImageURI(it, Uri.parse("res:///${R.drawable.duiabang_adv_bt2}"))
                        }
                    }
                    2 ->{
                        view!!.findViewById<SimpleDraweeView>(R.id.send_news_face_radio3).let {
                            FrescoApi.setImageURI(it, Uri.parse("res:///${R.drawable.duiabang_adv_bt2}"))
                        }
                    }
                    3 ->{
                        view!!.findViewById<SimpleDraweeView>(R.id.send_news_face_radio4).let {
                            FrescoApi.setImageURI(it, Uri.parse("res:///${R.drawable.duiabang_adv_bt2}"))
                        }
                    }
                    4 ->{
                        view!!.findViewById<SimpleDraweeView>(R.id.send_news_face_radio5).let {
                            FrescoApi.setImageURI(it, Uri.parse("res:///${R.drawable.duiabang_adv_bt2}"))
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun click(view: View) {

    }
    /**
     * 初始化导航按钮
     */
    fun initPoint() {
        // Resets only indicators two to five. Callers set indicator one themselves, because
        // handleView marks it and onPageSelected resets it separately.
        view!!.findViewById<SimpleDraweeView>(R.id.send_news_face_radio2).let {
            FrescoApi.setImageURI(it, Uri.parse("res:///${R.drawable.duiabang_adv_bt1}"))
        }
        view!!.findViewById<SimpleDraweeView>(R.id.send_news_face_radio3).let {
            FrescoApi.setImageURI(it, Uri.parse("res:///${R.drawable.duiabang_adv_bt1}"))
        }
        view!!.findViewById<SimpleDraweeView>(R.id.send_news_face_radio4).let {
            FrescoApi.setImageURI(it, Uri.parse("res:///${R.drawable.duiabang_adv_bt1}"))
        }
        view!!.findViewById<SimpleDraweeView>(R.id.send_news_face_radio5).let {
            FrescoApi.setImageURI(it, Uri.parse("res:///${R.drawable.duiabang_adv_bt1}"))
        }
    }
}
