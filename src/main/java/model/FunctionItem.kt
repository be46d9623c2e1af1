package model

/**
 * One entry of the home function grid: the entry code (101 公开课 … 112 老师说) that its tap
 * dispatches on, the title under the icon and the icon's drawable.
 */
class FunctionItem(val type: Int, val title: String, val icon: Int)
