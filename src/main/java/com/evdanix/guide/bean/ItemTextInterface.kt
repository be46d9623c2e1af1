package com.evdanix.guide.bean

/**
 * An option of the guide's pop-ups: the text shown on it and its picture's path.
 */
interface ItemTextInterface {
    val text: String
    val url: String
}
