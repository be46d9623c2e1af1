/*
 * Adapts a Kotlin (Activity) -> Boolean lambda to WhiteList; match returns whatever the lambda
 * returns.
 */
package com.evdanix.privacyguide.whitelist

import android.app.Activity

class KotlinLambdaWhiteList(private val selector: (Activity) -> Boolean): WhiteList {

    override fun match(activity: Activity): Boolean {
        return selector.invoke(activity)
    }
}
