package com.evdanix.ai_class.view

// Accessors of ai_class layouts name the justified text view here; tool_core has it.
typealias AlignTextView = com.evdanix.tool_core.view.PunchCardAlignTextView
