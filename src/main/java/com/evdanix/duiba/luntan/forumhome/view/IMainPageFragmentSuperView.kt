/*
 * Base for the tab view contracts, adding onSkuChange on top of IView2.
 */
package com.evdanix.duiba.luntan.forumhome.view

import com.evdanix.duiba.duiabang_core.IView2

interface IMainPageFragmentSuperView : IView2{
    fun onSkuChange()
}
