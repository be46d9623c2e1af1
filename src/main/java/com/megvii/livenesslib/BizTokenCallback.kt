package com.megvii.livenesslib

interface BizTokenCallback {
    /**
     * Success may deliver a null token; failure gives a code and response text.
     */
    fun onSuccess(biztoken:String?)
    fun onFailure(what:Int,response: String)
}
