/*
 * Response body of the server-time request; ServerTimeManager ignores values of 0 or below.
 */
package com.evdanix.clockin.entity

/**
 * 服务器当前时间（毫秒）
 */
class ClockTimestamp {
    var timestamp: Long = 0
}
