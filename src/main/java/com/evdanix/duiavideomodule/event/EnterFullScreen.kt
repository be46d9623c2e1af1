package com.evdanix.duiavideomodule.event

/**
 * 进入全屏
 */
class EnterFullScreen {
}
