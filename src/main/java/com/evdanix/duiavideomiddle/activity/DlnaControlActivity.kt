package com.evdanix.duiavideomiddle.activity

/**
 * Tag keys used to tell the DLNA volume and progress apart.
 */
const val TAG_DLNA_VOLUME = "tag_dlna_volume"

const val TAG_DLNA_PROGRESS = "tag_dlna_progress"
