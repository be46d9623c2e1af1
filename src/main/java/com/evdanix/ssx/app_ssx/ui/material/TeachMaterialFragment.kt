/*
 * Hosts a teaching-material sub fragment inside a tab. initView applies the status-bar style and
 * keeps the sub fragment declared in the layout, and each later entry into the tab reapplies that
 * style and has the sub fragment load its initial page.
 */
package com.evdanix.ssx.app_ssx.ui.material

import android.util.Log
import android.view.View
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.base.TabBaseFragment
import com.evdanix.teach_material.ui.TeachMaterialSubFragment
import com.gyf.immersionbar.ImmersionBar

class TeachMaterialFragment : TabBaseFragment() {
    private lateinit var fragment: TeachMaterialSubFragment

    override fun getLayoutId() = R.layout.ssx_material_fragment

    override fun initView(rootView: View) {
        super.initView(rootView)
        initImmersionBar()
        // The cast throws if the container holds no fragment or one of another type. initView must
        // run before onEnter, which reads this lateinit field.
        fragment = childFragmentManager.findFragmentById(R.id.fcv_teach_material_sub) as TeachMaterialSubFragment
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.transenter)
            .init()
    }

    override fun onEnter(index: Int) {
        Log.e("TeachMaterialFragment", "onEnter")
        initImmersionBar()
        fragment.loadInitPage()
    }

    override fun onExit(index: Int) {
        Log.e("TeachMaterialFragment", "onExit")
    }

    override fun onReenter(index: Int) {
        Log.e("TeachMaterialFragment", "onReenter")
    }
}
