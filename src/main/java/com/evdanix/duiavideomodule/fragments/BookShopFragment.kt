/*
 * Shows the book layout through BaseFragment, with no view setup or data loading.
 */
package com.evdanix.duiavideomodule.fragments

import android.os.Bundle
import com.evdanix.duiavideomodule.R

class BookShopFragment : BaseFragment() {
    override fun layoutId(): Int = R.layout.fragment_book

    override fun initView(savedInstanceState: Bundle?) {

    }
}
