/*
 * Declares one onSkuChange callback for pages that react to a SKU change.
 */
package com.evdanix.duiba.luntan.forumhome.view

interface IForumFragment{
    fun onSkuChange()
}
