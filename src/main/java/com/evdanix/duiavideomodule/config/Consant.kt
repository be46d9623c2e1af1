/*
 * Holds one top-level string constant whose value is video_engine_id.
 */
package com.evdanix.duiavideomodule.config

const val VIDEO_ENGINE_ID : String="video_engine_id"
