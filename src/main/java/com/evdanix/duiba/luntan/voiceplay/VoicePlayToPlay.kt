package com.evdanix.duiba.luntan.voiceplay

/**
 * 改变列表中的显示（播放图标）
 *
 */
class VoicePlayToPlay
