/*
 * Keeps one lazily created guide that stores an initializer, runs it on the application, and at
 * splash time either hands the activity to that initializer or reports agreement at once. A fixed
 * intent extra marks intents that should pass through: passIntent writes it and checkPassIntent
 * compares it.
 */
package com.evdanix.privacyguide

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.evdanix.privacyguide.initializer.InitializerBuilder
import com.evdanix.privacyguide.initializer.PGInitializer

class PrivacyGuide private constructor() {

    @JvmField
    var mInitializer: PGInitializer? = null

    fun init(application: Application) {
        // Uses an initializer built with InitializerBuilder defaults.
        init(application, InitializerBuilder().build())
    }

    fun init(application: Application, initializer: PGInitializer) {
        mInitializer = initializer
        mInitializer?.init(application)
    }

    fun injectSplash(activity: FragmentActivity) {
        // Injects only when an initializer exists and is not yet initialized; otherwise a
        // PrivacyResult activity gets onAgree straight away, and any other activity gets nothing.
        if (mInitializer != null && mInitializer?.isInitialized != true) {
            mInitializer?.injectSplash(activity)
        } else if (activity is PrivacyResult) {
            activity.onAgree()
        }
    }

    companion object {
        private const val PASS_KEY = "PrivacyGuide_PASS_KEY"

        @JvmStatic
        val INSTANCE: PrivacyGuide by lazy { PrivacyGuide() }

        @JvmStatic
        fun checkPassIntent(intent: Intent?): Boolean =
            intent?.getStringExtra(PASS_KEY) == PASS_KEY

        @JvmStatic
        fun passIntent(intent: Intent?) {
            intent?.putExtra(PASS_KEY, PASS_KEY)
        }

    }
}
