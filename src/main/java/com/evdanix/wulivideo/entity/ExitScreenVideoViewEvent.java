package com.evdanix.wulivideo.entity;

import java.io.Serializable;

/**
 * 退出全屏 播放页面
 */

public class ExitScreenVideoViewEvent implements Serializable {
}
