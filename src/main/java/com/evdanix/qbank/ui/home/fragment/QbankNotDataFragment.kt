/*
 * Shows the no-data layout as a static screen: it looks up no views, sets up no listeners and
 * creates no view model.
 */
package com.evdanix.qbank.ui.home.fragment

import android.os.Bundle
import android.view.View

import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel

/**
 * 加载无数据
 */
class QbankNotDataFragment : QbankBaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.nqbank_fragment_not_data2
    }

    override fun initAfterView() {
    }

    override fun initListener() {

    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
    }

    override fun initView(view: View) {

    }

    override fun initViewModel(): QbankBaseViewModel? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
