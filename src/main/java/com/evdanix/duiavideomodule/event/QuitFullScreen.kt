package com.evdanix.duiavideomodule.event

/**
 * 退出全屏
 */
class QuitFullScreen {
}
