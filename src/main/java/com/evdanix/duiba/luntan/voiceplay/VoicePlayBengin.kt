package com.evdanix.duiba.luntan.voiceplay

/**
 * 开始播放 更新播放对象信息
 */
class VoicePlayBengin
