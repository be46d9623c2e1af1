package com.evdanix.duiba.luntan.voiceplay

/**
 * 播放暂停
 *
 */
class VoicePlayInfo
