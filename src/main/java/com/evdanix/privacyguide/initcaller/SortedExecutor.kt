/*
 * Keeps added executables in a TreeSet so subclasses iterate them in start from highest to lowest
 * priority; executables not implementing Priority count as DEF_PRIORITY.
 */
package com.evdanix.privacyguide.initcaller

import java.util.TreeSet

abstract class SortedExecutor : MethodExecutor {

    // Higher priority first; equal priorities ordered by descending hash code, never reported as equal
    private val executables: TreeSet<Executable> = sortedSetOf(Comparator { lhs, rhs ->
        when {
            // For priorities 0 and 5, lhs 0 is lower, so returning 1 places it after the 5.
            priority(lhs) < priority(rhs) -> 1
            priority(lhs) > priority(rhs) -> -1
            lhs.hashCode() > rhs.hashCode() -> -1
            else -> 1
        }
    })

    @Suppress("MemberVisibilityCanBePrivate")
    protected fun executables(): Set<Executable> {
        return executables
    }

    override fun addExecutableMethod(executable: Executable) {
        executables.add(executable)
    }

    private fun priority(executable: Executable): Int {
        return if (executable is Priority)
            executable.priority()
        else Priority.DEF_PRIORITY
    }


}
