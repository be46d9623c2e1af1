package com.evdanix.duiba.base_core.eventbus

/** Posted on the EventBus when a user has logged in; screens reload their user's data. */
class LoginSuccessEvent
