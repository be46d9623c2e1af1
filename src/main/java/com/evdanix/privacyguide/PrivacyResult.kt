/*
 * Callback pair through which an activity learns whether the user agreed.
 */
package com.evdanix.privacyguide

interface PrivacyResult {
    fun onAgree()
    fun onDisagree()
}
