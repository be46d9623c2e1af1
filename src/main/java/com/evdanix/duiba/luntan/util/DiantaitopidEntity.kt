package com.evdanix.duiba.luntan.util

/** 换了一个电台帖子：清除保存的播放进度 */
class DiantaitopidEntity
