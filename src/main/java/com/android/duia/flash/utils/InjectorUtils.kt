/*
 * Builds a FlashViewModelFactory for the given skuId so callers need not construct one.
 */
package com.android.duia.flash.utils

import com.android.duia.flash.viewmodel.FlashViewModelFactory

object InjectorUtils {

    fun provideFlashViewModelFactory(skuId: Int):FlashViewModelFactory{

        return FlashViewModelFactory(skuId)
    }
}
