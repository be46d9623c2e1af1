/*
 * Tracks whether the device has a connection and whether it is Wi-Fi or mobile, reading the active
 * network from ConnectivityManager on every query. init must run once before the queries answer
 * anything but false and None; it records the starting state and registers the receiver. Each
 * connectivity broadcast is compared with the recorded state, listeners hear only real changes,
 * and the new state is then recorded.
 */
package com.evdanix.tool_core.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The device's connection as the app sees it: whether there is one and of which kind, with
 * listeners told when either changes (from the system's connectivity broadcast).
 */
object NetConnectManager {
    /**
     * Application context set by init; while it is null every query answers false or None.
     */
    private var context: Context? = null
    private var lastConnected: Boolean? = null
    private var lastType: ConnectType? = null
    /**
     * Removal matches by equality, so a caller must pass the same lambda instance it added.
     */
    private val statusListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private val typeListeners = CopyOnWriteArrayList<(ConnectType) -> Unit>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            val connected = isConnected()
            val type = getConnectType()
            // A change of kind while staying connected, e.g. Wifi to Mobile, reaches only the type
            // listeners.
            if (lastConnected != null && connected != lastConnected) {
                statusListeners.forEach { it(connected) }
            }
            if (lastType != null && type != lastType) {
                typeListeners.forEach { it(type) }
            }
            lastConnected = connected
            lastType = type
        }
    }

    fun init(ctx: Context) {
        // A second call returns here, so the receiver is registered only once.
        if (context != null) return
        context = ctx.applicationContext
        lastConnected = isConnected()
        lastType = getConnectType()
        @Suppress("DEPRECATION")
        context!!.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }

    @Suppress("DEPRECATION")
    fun getConnectType(): ConnectType {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return ConnectType.None
        val info = cm.activeNetworkInfo ?: return ConnectType.None
        // A network that exists but is not connected counts as None, and any connected type other
        // than Wi-Fi, e.g. Ethernet, is reported as Mobile.
        if (!info.isConnected) return ConnectType.None
        return if (info.type == ConnectivityManager.TYPE_WIFI) ConnectType.Wifi else ConnectType.Mobile
    }

    fun addNetStatusChangeListener(listener: (Boolean) -> Unit) {
        statusListeners.add(listener)
    }

    fun removeNetStatusChangeListener(listener: (Boolean) -> Unit) {
        statusListeners.remove(listener)
    }

    fun addNetTypeChangeListener(listener: (ConnectType) -> Unit) {
        typeListeners.add(listener)
    }

    fun removeNetTypeChangeListener(listener: (ConnectType) -> Unit) {
        typeListeners.remove(listener)
    }
}
