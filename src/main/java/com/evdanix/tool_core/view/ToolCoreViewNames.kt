package com.evdanix.tool_core.view

// Accessors of tool_core layouts name these views here; the tree has them in other packages.
typealias RefreshFooter = com.evdanix.recruit.view.RefreshFooter
typealias CircleImageView = com.evdanix.ssx.lib_common.ui.widget.CircleImageView
