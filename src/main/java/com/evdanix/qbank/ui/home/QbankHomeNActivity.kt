/*
 * Hosts a single QbankHomeFragment in its own activity. The base class asks for the layout and a
 * plain view model, and initView builds the fragment, sets its arguments and puts it into the
 * fl_layout container.
 */
package com.evdanix.qbank.ui.home

import android.os.Bundle
import android.view.View

import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel

class QbankHomeNActivity:QbankBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.nqbank_activity_home_n
    }

    override fun initViewModel(): QbankBaseViewModel {
        return QbankBaseViewModel()
    }
    var homeFragment : QbankHomeFragment?=null
    override fun initBeforeView(savedInstanceState: Bundle?) {
    }

    override fun initView(view: View?) {
        homeFragment=QbankHomeFragment()
        val bundle = Bundle()
        bundle.putBoolean("isFromTab",false)
        // Arguments are set before the fragment is committed.
        homeFragment?.arguments=bundle
        // replace removes any fragment already in fl_layout. commitAllowingStateLoss lets the
        // commit run even after the activity state is saved, but that change can be lost on
        // restore.
        supportFragmentManager.beginTransaction().replace(R.id.fl_layout,homeFragment!!).commitAllowingStateLoss()
    }

    override fun initAfterView() {
    }

    override fun initListener() {
    }
}
