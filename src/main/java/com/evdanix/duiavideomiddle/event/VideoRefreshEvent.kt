/*
 * An empty class with no fields, so its type is its only content.
 */
package com.evdanix.duiavideomiddle.event

class VideoRefreshEvent
