/*
 * Passes the sku id into FlashViewModel, which the default factory cannot construct.
 */
package com.android.duia.flash.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the [FlashViewModel] of one sku.
 */
class FlashViewModelFactory(private val skuId: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked; every request builds a FlashViewModel.
        return FlashViewModel(skuId) as T
    }
}
