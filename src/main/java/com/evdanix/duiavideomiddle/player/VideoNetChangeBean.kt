package com.evdanix.duiavideomiddle.player

/** A change of the network: -1 unknown, 0 none, 1 mobile (data saving), 2 Wi-Fi. */
class VideoNetChangeBean(var netWorkType: Int = -1)
