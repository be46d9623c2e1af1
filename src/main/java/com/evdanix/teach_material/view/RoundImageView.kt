package com.evdanix.teach_material.view

// The material layouts' accessors name the rounded image here; the tree has it as DuiaRoundImageView.
typealias RoundImageView = com.evdanix.tool_core.view.DuiaRoundImageView
