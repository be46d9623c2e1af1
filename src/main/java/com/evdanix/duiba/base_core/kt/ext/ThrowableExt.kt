package com.evdanix.duiba.base_core.kt.ext

import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import java.util.Collections
import java.util.WeakHashMap

/**
 * Why a request failed, as ApiObserver marks it on the Throwable handed to onFailure.
 */
object HttpApiWrongState {
    /** 没有网络（域名解析不出IP、连不上） */
    const val FAILURE_CAUSE_NO_NET = 1
    /** 接口返回错误码（state != 0） */
    const val FAILURE_CAUSE_WRONGSTATE = 2
    /** 接口返回正确码，但resInfo为空 */
    const val FAILURE_CAUSE_NO_INFO = 3
    /** 其他错误 */
    const val FAILURE_CAUSE_OHTHER = 4
}

// Marks kept beside each Throwable; weak keys let a Throwable go once nothing else holds it.
private val failureCauses: MutableMap<Throwable, Int> = Collections.synchronizedMap(WeakHashMap())
private val failureBaseModles: MutableMap<Throwable, BaseModleNoinfo> = Collections.synchronizedMap(WeakHashMap())

fun setHttpApiFailureCause(e: Throwable, failureCause: Int) {
    failureCauses[e] = failureCause
}

@JvmName("setHttpApiFailureCauseOf")
fun Throwable.setHttpApiFailureCause(failureCause: Int) = setHttpApiFailureCause(this, failureCause)

/**
 * The cause set by setHttpApiFailureCause, or FAILURE_CAUSE_OHTHER when none was set.
 */
fun getHttpApiFailureCause(e: Throwable): Int = failureCauses[e] ?: HttpApiWrongState.FAILURE_CAUSE_OHTHER

@JvmName("getHttpApiFailureCauseOf")
fun Throwable.getHttpApiFailureCause(): Int = getHttpApiFailureCause(this)

val Throwable.httpApiFailureCause: Int
    @JvmName("httpApiFailureCauseOf") get() = getHttpApiFailureCause(this)

fun setBaseModleNoInfo(e: Throwable, baseModleNoinfo: BaseModleNoinfo) {
    failureBaseModles[e] = baseModleNoinfo
}

/**
 * The answer (state and stateInfo) that made the request fail; an empty one when the failure
 * carried none.
 */
fun Throwable.getBaseModleNoInfo(): BaseModleNoinfo = failureBaseModles[this] ?: BaseModleNoinfo()

// The list index a failure belongs to (-1: the whole list), kept beside the Throwable.
private val failureIndexes: MutableMap<Throwable, Int> = Collections.synchronizedMap(WeakHashMap())

fun Throwable.setIndex(index: Int) {
    failureIndexes[this] = index
}

/** The index set by setIndex, or -1 when none was set. */
fun Throwable.getIndex(): Int = failureIndexes[this] ?: -1
