package com.evdanix.novicetips

// The live chat layouts' accessors name the guide notice here; the tree has it in tool_core.
typealias PromptView = com.evdanix.tool_core.view.PromptView
