package com.evdanix.duiba.base_core.eventbus

/** Posted on the EventBus when the user has logged out; screens reload as a visitor. */
class OutLoginSuccessEvent
