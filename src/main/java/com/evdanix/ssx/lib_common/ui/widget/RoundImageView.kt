package com.evdanix.ssx.lib_common.ui.widget

// The home materials layout's accessors name the rounded image here; the tree has it as tool_core's DuiaRoundImageView.
typealias RoundImageView = com.evdanix.tool_core.view.DuiaRoundImageView
