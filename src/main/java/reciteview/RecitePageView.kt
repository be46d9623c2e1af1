package reciteview

import base.ImagePathHelper
import com.evdanix.qbank.bean.recite.ReciteCollectASVo

/**
 * The recite pages' view: the loaded entries of a point and the result of a collect switch.
 */
interface RecitePageView : ImagePathHelper {
    fun getCollectListSuccess(vo: ReciteCollectASVo?)
    fun updateCollectSuccess(collectState: Int)
    fun VpItemEmpty()
}
