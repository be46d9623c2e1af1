package recite

import com.evdanix.qbank.bean.EmptyVo
import com.trello.rxlifecycle2.LifecycleProvider
import network.HttpCallback
import java.util.HashMap

/**
 * The recite entry page's model: switches the remembered state of one entry.
 */
interface ImageLoader {
    fun updateLemmaByRember(
        provider: LifecycleProvider<*>?,
        serialNum: String?,
        jsonMap: HashMap<String, Any?>?,
        observer: HttpCallback<EmptyVo?>?
    )
}
