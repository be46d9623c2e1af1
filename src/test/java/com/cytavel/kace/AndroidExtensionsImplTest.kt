/*
 * Tests the view cache that AndroidExtensionsImpl gives an Activity or Fragment through Kotlin
 * interface delegation. Both hosts build the same layout, a FrameLayout holding one TextView with
 * TITLE_ID, and title() looks that TextView up through the host's findViewByIdCached. Identity
 * checks tell a cached view from a fresh one. A lookup stays on its first view until the host's
 * view is destroyed, then returns the current one.
 */
package com.cytavel.kace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evdanix.tool_core.helper.UserInfoHelper
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The accessors cast the Activity or Fragment to AndroidExtensions and look views up through its
 * cache; the cache must let go of a view once the view is destroyed.
 */
@RunWith(RobolectricTestRunner::class)
class AndroidExtensionsImplTest {

    /**
     * Delegation gives each HostActivity instance its own AndroidExtensionsImpl instance, so
     * lookups on one host never see another host's cache.
     */
    class HostActivity : FragmentActivity(), AndroidExtensions by AndroidExtensionsImpl() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(layout(this))
        }
    }

    class ContentFragment : Fragment(), AndroidExtensions by AndroidExtensionsImpl() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            layout(requireContext())
    }

    // What a generated accessor does: `get() = (this as AndroidExtensions).findViewByIdCached(...)`.
    private fun Any.title(): TextView =
        (this as AndroidExtensions).findViewByIdCached(this, TITLE_ID, TextView::class.java)

    @Test
    fun activityLookupIsCachedUntilDestroy() {
        UserInfoHelper.setPrivacyAgreed(true)
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller.get()
        val first = activity.title()
        assertSame(activity.findViewById<TextView>(TITLE_ID), first)

        // Replacing the content view does not clear the cache. title() still returns the first
        // TextView, which is no longer the one findViewById finds.
        activity.setContentView(layout(activity))
        assertSame(first, activity.title())

        // Destroy is what releases the cached view; the next lookup finds the TextView of the
        // second layout.
        controller.pause().stop().destroy()
        val fresh = activity.title()
        assertNotSame(first, fresh)
        assertSame(activity.findViewById<TextView>(TITLE_ID), fresh)
    }

    @Test
    fun fragmentLookupFollowsItsCurrentView() {
        UserInfoHelper.setPrivacyAgreed(true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ContentFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val first = fragment.title()
        assertSame(fragment.requireView().findViewById<TextView>(TITLE_ID), first)
        // A repeat lookup while the fragment's view is unchanged returns the same cached object.
        assertSame(first, fragment.title())

        // Detach destroys the fragment's view, attach builds a new one.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        val second = fragment.title()
        assertNotSame(first, second)
        assertSame(fragment.requireView().findViewById<TextView>(TITLE_ID), second)
    }

    companion object {
        private const val TITLE_ID = 0x7f0a7001

        /**
         * Every call makes a new FrameLayout and TextView. The assertSame and assertNotSame checks
         * rely on this to tell the old view from the new one.
         */
        private fun layout(context: android.content.Context): View = FrameLayout(context).apply {
            addView(TextView(context).apply { id = TITLE_ID })
        }
    }
}
