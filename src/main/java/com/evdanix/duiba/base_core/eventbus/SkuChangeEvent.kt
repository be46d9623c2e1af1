package com.evdanix.duiba.base_core.eventbus

/** Posted on the EventBus when the user has chosen another SKU; lists reload for it. */
class SkuChangeEvent
