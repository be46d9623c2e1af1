package duia.duiaapp.login.ui.userlogin.view

// The login layouts' accessors name these views here; the tree has them under other packages/names.
typealias ClearEditText = com.garvador.app.Tiiku.Duia.KJZ.view.ClearEditText
typealias NoFlyingViewPager = com.evdanix.tool_core.view.NoScrollViewPager
