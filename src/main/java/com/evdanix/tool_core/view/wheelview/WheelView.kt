package com.evdanix.tool_core.view.wheelview

// The picker dialogs' accessors name the wheel here; the tree has it in the recruit package.
typealias WheelView = com.evdanix.recruit.view.wheelview.WheelView
