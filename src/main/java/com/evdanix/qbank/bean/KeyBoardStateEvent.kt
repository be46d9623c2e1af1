package com.evdanix.qbank.bean

/**
 * Soft keyboard shown (true) or hidden (false) on the answer screen.
 */
class KeyBoardStateEvent(var isState: Boolean)
