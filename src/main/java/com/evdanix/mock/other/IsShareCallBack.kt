package com.evdanix.mock.other

/**
 * Told to go on once a mock exam needs no share first (or was shared).
 */
interface IsShareCallBack {
    fun goOn()
}
