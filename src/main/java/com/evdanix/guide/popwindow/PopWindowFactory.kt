/*
 * Builds the guide's option pop-up dialogs. Each of the four companion functions takes a bean of
 * GuidePopOptionBean options and a listener, and returns a new DialogFragment of the matching
 * style that the caller still has to show. The province, city and area dialog is the only one
 * wired to PopWindowLocationListener. The other three report a chosen index through
 * PopWindowPositionListener.
 */
package com.evdanix.guide.popwindow

import androidx.fragment.app.DialogFragment

import com.evdanix.guide.bean.GuideInfoBean
import com.evdanix.guide.bean.PopWindowBean

class PopWindowFactory {

    companion object {

        /**
         * 分类列表
         */
        fun provideStyleFirstWindow(
            popWindowBean: PopWindowBean<GuideInfoBean.GuidePopOptionBean>,
            listener: PopWindowPositionListener
        ): DialogFragment {
            // The type argument T of PopWindowStyleFirst is inferred from the bean as
            // GuidePopOptionBean.
            return PopWindowStyleFirst(popWindowBean, listener)
        }

        /**
         * SKU列表
         */
        fun provideStyleSkuWindow(
            popWindowBean: PopWindowBean<GuideInfoBean.GuidePopOptionBean>,
            listener: PopWindowPositionListener
        ): DialogFragment {
            return PopWindowStyleSku(popWindowBean, listener)
        }

        /**
         * 专业列表
         */
        fun provideStyleProfessionWindow(
            popWindowBean: PopWindowBean<GuideInfoBean.GuidePopOptionBean>,
            listener: PopWindowPositionListener
        ): DialogFragment {
            return PopWindowStyleProfession(popWindowBean, listener)
        }

        /**
         * 省市区
         */
        fun provideStyleAddressWindow(
            popWindowBean: PopWindowBean<GuideInfoBean.GuidePopOptionBean>,
            listener: PopWindowLocationListener
        ): DialogFragment {
            return PopWindowStyleAddress(popWindowBean, listener)
        }
    }
}
