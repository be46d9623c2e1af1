/*
 * Holds constants: a preferences file name, one key, and the "+++" separator used within that
 * key's value.
 */
package com.evdanix.v2tongji

class SharePrefrenceHelper {

    companion object {
        const val STATISTICS_SHARE_PRE_FILE_NAME = "v2statistics"

        const val STATISTICS_SHARE_KEY_PAUSE_TOP_CLASSNAME_MODULE_NAME = "pauseTopClassName+++ModuleName"
        const val STATISTICS_SHARE_KEY_PAUSE_TOP_CLASSNAME_MODULE_NAME_VALUE_SEPARATOR = "+++"
    }

}
