package com.android.duia.courses.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a [GoodsViewModel] for one SKU and course type.
 */
class GoodsViewModelFactory(private val skuId: Int, private val courseType: Int) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GoodsViewModel(skuId, courseType) as T
    }
}
