/*
 * Fetches red-packet data over the network and passes the outcome to a caller-supplied
 * LivingMVPModelCallbacks. Each of the three methods builds a LivingRestApi client for the domain
 * from ApiDomains.getApiDomain(), calls one endpoint, and applies RxSchedulers.compose() to the
 * stream. It then subscribes a LivingBaseObserver that relays success, error and exception to the
 * callbacks. No fields are kept, so the calls share no state and may come in any order.
 */
package duia.living.sdk.core.presenter

import java.util.ArrayList

/**
 * The service is looked up again on each call, so an instance carries nothing from one request to
 * the next.
 */
class RedpacketPresenter constructor() : duia.living.sdk.core.model.IRedPacketModel {

    /**
     * Requests the detail list for one record. redpacketRecordId and s go unchanged to
     * LivingRestApi.getRecordDetail, and the list, possibly null, reaches the callback's onSuccess
     * as it arrives.
     */
    override fun getRecordDetail(
        redpacketRecordId: String,
        s: String?,
        mMVPModelCallbacks: duia.living.sdk.core.net.LivingMVPModelCallbacks<ArrayList<duia.living.sdk.core.model.RedpacketRecordDetailEntity>>
    ) {
        com.evdanix.tool_core.net.ServiceGenerator.getCustomService(
            com.evdanix.tool_core.helper.ApiDomains.getApiDomain(), duia.living.sdk.core.net.LivingRestApi::class.java
        )
            .getRecordDetail(redpacketRecordId, s)
            .compose(com.evdanix.tool_core.net.RxSchedulers.compose())
            .subscribe(object :
                duia.living.sdk.core.net.LivingBaseObserver<ArrayList<duia.living.sdk.core.model.RedpacketRecordDetailEntity>>() {
                override fun onSuccess(entityList: ArrayList<duia.living.sdk.core.model.RedpacketRecordDetailEntity>?) {
                    mMVPModelCallbacks.onSuccess(entityList)
                }

                override fun onError(e: Throwable) {
                    // The base observer handles the error first, then the caller is told;
                    // receiveRedpack keeps the same order.
                    super.onError(e)
                    mMVPModelCallbacks.onError(e)
                }

                // Failures delivered as a LivingBaseModel rather than a Throwable take this path,
                // and the model is forwarded even when null.
                override fun onException(model: duia.living.sdk.core.net.LivingBaseModel<*>?) {
                    super.onException(model)
                    mMVPModelCallbacks.onException(model)
                }
            })

    }

    /**
     * Fetches the status of the red packet for roomId and forwards the single entity unchanged.
     */
    override fun getRedpacketStatus(
        roomId: String,
        mvpModelCallbacks: duia.living.sdk.core.net.LivingMVPModelCallbacks<duia.living.sdk.core.model.RedpacketStatusEntity>
    ) {
        com.evdanix.tool_core.net.ServiceGenerator.getCustomService(
            com.evdanix.tool_core.helper.ApiDomains.getApiDomain(), duia.living.sdk.core.net.LivingRestApi::class.java)
            .getRedpacketStatus(roomId)
            .compose(com.evdanix.tool_core.net.RxSchedulers.compose())
            .subscribe(object : duia.living.sdk.core.net.LivingBaseObserver<duia.living.sdk.core.model.RedpacketStatusEntity>() {
                override fun onSuccess(entity: duia.living.sdk.core.model.RedpacketStatusEntity?) {
                    mvpModelCallbacks.onSuccess(entity)
                }

                // Unlike the other two methods, neither super.onError nor super.onException is
                // called here, so the base observer's own handling is skipped and only the
                // callback is invoked.
                override fun onError(e: Throwable) {
                    mvpModelCallbacks.onError(e)
                }

                override fun onException(model: duia.living.sdk.core.net.LivingBaseModel<*>?) {
                    mvpModelCallbacks.onException(model)
                }
            })
    }

    /**
     * Claims a red packet. All seven request values go to getReceiveRedpack in this order, and
     * roomId, token and deviceId are passed on without null checks.
     */
    override fun receiveRedpack(
        userName: String,
        recordId: Long,
        roomId: String?,
        redpacketType: Int,
        sourceType: Int,
        token: String?,
        deviceId: String?,
        mMVPModelCallbacks: duia.living.sdk.core.net.LivingMVPModelCallbacks<duia.living.sdk.core.model.RedpacketReceiveEntity>
    ) {
        com.evdanix.tool_core.net.ServiceGenerator.getCustomService(
            com.evdanix.tool_core.helper.ApiDomains.getApiDomain(), duia.living.sdk.core.net.LivingRestApi::class.java)
            .getReceiveRedpack(userName, recordId, roomId, redpacketType, sourceType, token, deviceId)
            .compose(com.evdanix.tool_core.net.RxSchedulers.compose())
            .subscribe(object : duia.living.sdk.core.net.LivingBaseObserver<duia.living.sdk.core.model.RedpacketReceiveEntity>() {
                override fun onSuccess(entity: duia.living.sdk.core.model.RedpacketReceiveEntity?) {
                    mMVPModelCallbacks.onSuccess(entity)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mMVPModelCallbacks.onError(e)
                }

                override fun onException(model: duia.living.sdk.core.net.LivingBaseModel<*>?) {
                    super.onException(model)
                    mMVPModelCallbacks.onException(model)
                }
            })
    }

}
