/*
 * Declares the three requests behind the recite pages: two loads that deliver a ReciteCollectASVo
 * and one collect switch that delivers an EmptyVo. Each takes a lifecycle provider, a serial
 * number, a map of request fields and a callback that receives the result.
 */
package recite

import com.evdanix.qbank.bean.EmptyVo
import com.evdanix.qbank.bean.recite.ReciteCollectASVo
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import network.HttpCallback
import java.util.HashMap

/**
 * The recite pages' model: the collected and remembered entries of a point, and the collect
 * switch of one entry.
 */
interface IReciteCollectPageModle {
    fun getReciteByAppCollect(
        provider: LifecycleProvider<ActivityEvent?>?,
        serialNum: String?,
        jsonMap: HashMap<String?, Any?>?,
        observer: HttpCallback<ReciteCollectASVo?>?
    )

    fun getReciteByAppRember(
        provider: LifecycleProvider<ActivityEvent?>?,
        serialNum: String?,
        jsonMap: HashMap<String?, Any?>?,
        observer: HttpCallback<ReciteCollectASVo?>?
    )

    fun updateLemmaByCollect(
        provider: LifecycleProvider<ActivityEvent?>?,
        serialNum: String?,
        jsonMap: HashMap<String?, Any?>?,
        observer: HttpCallback<EmptyVo?>?
    )
}
