/*
 * Contract the host app implements to supply app ids, mini program settings and ad position ids;
 * the left, top-right and bottom-right positions default to 5, 6 and 7.
 */
package com.evdanix.three_in_one.init

interface ThreeInOneInitCallBack {
    fun getWxAppId(): String
    fun getMiniProgramPosition(): String
    /**
     * 小程序的位置，比如哪个菜单位 小程序scence
     */
    fun getMiniProgramScene(): String
    /**
     * 获取左边对应广告位id
     */
    fun getLeftAdPosition(): Int = 5

    /**
     * 获取右上角对应广告位id
     */
    fun getRightTopAdPosition(): Int = 6

    /**
     * 获取右下角对应广告位id
     */
    fun getRightBottomAdPosition(): Int = 7
    /**
     * Hands the implementer an AcqGatherImpl, whose error callback accepts a possibly null id.
     */
    fun acqGatherBack(acq: AcqGatherImpl)
    interface AcqGatherImpl {
        fun acqGatherBackErro(originalId: String?)
    }
}
