package com.evdanix.qbank.videoanswer

/**
 * Top-level private, so visible only inside this file.
 */
private val TITLE_INDEX = "title_index"
