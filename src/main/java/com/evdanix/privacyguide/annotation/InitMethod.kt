package com.evdanix.privacyguide.annotation

import com.evdanix.privacyguide.initcaller.Priority

/**
 * Marks a parameterless Application method that AppReflectCaller runs once the user has agreed to
 * the privacy policy. Higher priorities run first; isAsync runs it off the calling thread.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class InitMethod(
    val priority: Int = Priority.DEF_PRIORITY,
    val isAsync: Boolean = false
)
