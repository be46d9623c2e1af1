/*
 * Ties a ReplaceWeChatView to a presenter whose createModel hook returns a fresh
 * ReplaceWechatModel, and adds no other behavior beyond that wiring.
 */
package duia.duiaapp.login.ui.userlogin.login.presenter

import com.evdanix.tool_core.base.basemvp.BasePresenter
import duia.duiaapp.login.ui.userlogin.login.model.ReplaceWechatModel
import duia.duiaapp.login.ui.userlogin.login.view.ReplaceWeChatView

class ReplaceWeChatPresenter(iReplaceWx: ReplaceWeChatView) :
    BasePresenter<ReplaceWechatModel, ReplaceWeChatView>(
        iReplaceWx
    ) {
    override fun createModel(): ReplaceWechatModel {
        return ReplaceWechatModel()
    }

}
