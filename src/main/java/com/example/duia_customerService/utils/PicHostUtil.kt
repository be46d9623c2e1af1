/*
 * Picks the picture host base URL from the app's environment code.
 */
package com.example.duia_customerService.utils

import appinfo.AppInfo2

val picHost: String
    get() = if (AppInfo2.getEnvironment() == 127474) "http://tu.test.app.example/" else "http://tu.app.example/"
