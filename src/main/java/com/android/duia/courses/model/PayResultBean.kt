/*
 * Holds a payment reply with an error code, a payment number and an error title.
 */
package com.android.duia.courses.model

class PayResultBean {
    var errorCode = 0
    var payNum: String = ""
    var errorTitle: String = ""
}
