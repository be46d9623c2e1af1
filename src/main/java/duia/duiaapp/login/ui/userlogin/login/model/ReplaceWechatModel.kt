/*
 * Supplies the model's API object by asking ServiceGenerator for a LoginApiService whenever the
 * base model calls initApi.
 */
package duia.duiaapp.login.ui.userlogin.login.model

import com.evdanix.tool_core.base.basemvp.BaseModel
import com.evdanix.tool_core.net.ServiceGenerator
import duia.duiaapp.login.api.LoginApiService

class ReplaceWechatModel : BaseModel<LoginApiService?>() {
    override fun initApi(): LoginApiService {
        return ServiceGenerator.getService(LoginApiService::class.java)
    }
}
