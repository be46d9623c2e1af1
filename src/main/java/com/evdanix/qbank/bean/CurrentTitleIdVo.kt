package com.evdanix.qbank.bean

/**
 * The question id the answer screen jumps to; a material question turns to the child page with it.
 */
class CurrentTitleIdVo(var titleId: Long)
