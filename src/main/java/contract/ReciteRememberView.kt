package contract

import base.ImagePathHelper

/**
 * The recite entry page's view: told the remembered state (1 or 0) that was saved.
 */
interface ReciteRememberView : ImagePathHelper {
    fun updataRemberStateSuccess(type: Int)
}
