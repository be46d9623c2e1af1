package com.android.duia.flash.model

/**
 * The order service's answer: the payload first (so that `(list)` destructures it), then its state
 * and message.
 */
data class OrderBaseModel<T>(
    var resInfo: T? = null,
    var state: Int = 0,
    var stateInfo: String? = null
)
