/*
 * Holds order options for goods, with the address editable by default.
 */
package com.android.duia.courses.model

import java.util.ArrayList

class GoodsDetail {
    /**
     * 地址是否可修改 1 可以修改，0 不可以修改
     * */
    var addressMark = 1
    var promotionId: Int? = 0
    var agreementTypeList: ArrayList<Int> = ArrayList()
}
