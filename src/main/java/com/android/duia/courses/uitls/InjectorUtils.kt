package com.android.duia.courses.uitls

import com.android.duia.courses.viewmodel.GoodsViewModelFactory

object InjectorUtils {

    /**
     * Each call makes a new factory for the given SKU and course type.
     */
    fun provideSystemClassViewModelFactory(skuId: Int, courseType: Int): GoodsViewModelFactory {
        return GoodsViewModelFactory(skuId, courseType)
    }
}
