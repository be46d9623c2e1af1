/*
 * Callback for a picture save: onSuccess receives the written file path, and onError carries no
 * detail.
 */
package com.evdanix.mock.other

interface SavePicCallBack {

    fun onSuccess(filePath: String)

    fun onError()

}
