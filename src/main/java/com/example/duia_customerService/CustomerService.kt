package com.example.duia_customerService

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * The customer-service module's entry: the app sets its type and the callbacks that lead out of
 * the chat (login, H5, mini programs) at init; ssx.robot_chat.RobotChatHelper reaches it by
 * class name through INSTANCE. The sku, position and scene of the last opened chat are kept for
 * the chat's statistics and links.
 */
object CustomerService {

    /**
     * The ways out of the chat that only the app can take. RobotChatHandler matches these names.
     */
    interface JumCallBack {
        fun jumMiniProgram(context: Context, originalId: String, version: Int)
        fun login(bundle: Bundle)
        fun jumH5(context: Context, url: String)
        fun jumStudyMiniProgram(context: Context, originalId: String, params: String)
    }

    @JvmStatic
    var appId: Int = 0
        private set
    @JvmStatic
    var skuId: Int = 0
    @JvmStatic
    var position: String? = null
    @JvmStatic
    var scene: String? = null
    @JvmStatic
    var jumCallBack: JumCallBack? = null
        private set

    /**
     * Keeps the app type and callbacks and loads which chats are deployed.
     */
    fun init(appType: Int, jumCallBack: JumCallBack) {
        appId = appType
        this.jumCallBack = jumCallBack
        CustomerServiceChatConfig.init()
    }

    /**
     * Whether the chat of this number is deployed (false until init's list has loaded).
     */
    fun isUpStat(chatTypeStat: Int): Boolean {
        return CustomerServiceChatConfig.isHasDeployData(chatTypeStat)
    }

    /**
     * Opens the chat of number [from] for the sku [id], from the statistics position [name] in
     * the scene [nickName].
     */
    fun startCustomerServiceActivity(context: Context, from: Int, id: String, name: String, nickName: String) {
        skuId = id.toIntOrNull() ?: 0
        position = name
        scene = nickName
        val intent = Intent(context, CustomerServiceActivity::class.java)
        intent.putExtra("entNumber", from)
        intent.putExtra("position", name)
        intent.putExtra("scene", nickName)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
