/*
 * Holds a web share's title, description, link and icon as mutable strings.
 */
package com.evdanix.duiba.base_core.webview.promotion

data class WebShareInfo(var title: String, var description: String, var link: String, var icon: String)
