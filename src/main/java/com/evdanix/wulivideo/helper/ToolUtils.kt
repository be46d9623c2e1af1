/*
 * Inline helpers. catch runs a block and rethrows any failure as NotImplementedError naming e.
 * exCheckNotNull returns function or default depending on whether any is null.
 */
package com.evdanix.wulivideo.helper

/**
 * 工具类
 */
object ToolUtils {
    inline fun <T> catch(e:String, function: () -> T){
        val runCatching = runCatching {
            function()
        }
        when {
            runCatching.isFailure -> {
                throw NotImplementedError("An operation is not implemented: $e")
            }
        }
    }

    inline fun <T> exCheckNotNull(any: Any?, function: () -> T, default:()->T):T{
        return if(any!=null){
            function()
        }else{
            default()
        }
    }
}
