package com.evdanix.qbank.bean.event

/**
 * The user's VIP state changed; the question bank's home reloads.
 */
class RefreshVipEvent
