/*
 * Stand-in for Anko's support-fragment startActivity (org.jetbrains.anko, which no registry serves):
 * starts activity T from a fragment with the extras given as pairs (bundled by androidx bundleOf).
 */
@file:JvmName("AnkoSupportStandIn")
package org.jetbrains.anko

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(requireContext(), T::class.java)
    if (params.isNotEmpty()) intent.putExtras(bundleOf(*params))
    startActivity(intent)
}
