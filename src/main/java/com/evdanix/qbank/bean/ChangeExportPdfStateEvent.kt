package com.evdanix.qbank.bean

/**
 * The wrong set's PDF export mode turned on (true) or off (false).
 */
class ChangeExportPdfStateEvent(var isState: Boolean)
