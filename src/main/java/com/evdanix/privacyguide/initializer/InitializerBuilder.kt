/*
 * Accumulates white lists and optional overrides for a PGInitializer created up front. The
 * privacy-state getter and init caller are written straight onto that initializer, while the
 * collected MultiMatcher is attached only in build, which first appends Config.defWhiteList unless
 * disabled; every setter returns the builder for chaining.
 */
package com.evdanix.privacyguide.initializer

import android.app.Activity
import com.evdanix.privacyguide.Config
import com.evdanix.privacyguide.initcaller.InitCaller
import com.evdanix.privacyguide.stategetter.PrivacyStateGetter
import com.evdanix.privacyguide.whitelist.KotlinLambdaWhiteList
import com.evdanix.privacyguide.whitelist.MultiMatcher
import com.evdanix.privacyguide.whitelist.WhiteList

class InitializerBuilder {

    private val initializer = PGInitializer()

    private var defWhiteListEnable = true
    private var mWhiteList: MultiMatcher = MultiMatcher()

    fun setDefWhiteListEnable(enable: Boolean): InitializerBuilder {
        defWhiteListEnable = enable
        return this
    }

    fun addWhiteList(list: WhiteList): InitializerBuilder {
        mWhiteList.addList(list)
        return this
    }

    fun addWhiteList(list: List<WhiteList>): InitializerBuilder {
        mWhiteList.addLists(list)
        return this
    }

    /**
     * The lambda joins the same matcher as the other lists.
     */
    fun addWhiteList(lambda: (Activity) -> Boolean): InitializerBuilder {
        mWhiteList.addList(KotlinLambdaWhiteList(lambda))
        return this
    }

    fun setPrivacyStateGetter(privacyStateGetter: PrivacyStateGetter): InitializerBuilder {
        // Unset, the initializer keeps its own default getter.
        initializer.mPrivacyStateGetter = privacyStateGetter
        return this
    }

    fun setInitCaller(initCaller: InitCaller): InitializerBuilder {
        initializer.mInitCaller = initCaller
        return this;
    }

    fun build(): PGInitializer {
        if (defWhiteListEnable) {
            mWhiteList.addLists(Config.defWhiteList)
        }
        initializer.mWhiteList = mWhiteList
        // Every call returns the same initializer instance.
        return initializer
    }

}
