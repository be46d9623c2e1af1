/*
 * Adapts a Fragment to AndroidExtensionsComponent and keeps the two teardowns apart. onViewDestroy
 * runs each time a view lifecycle is destroyed. onComponentDestroy runs when the fragment's own
 * lifecycle is destroyed.
 */
package com.cytavel.kace

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class AndroidExtensionsFragment(
    private val fragment: Fragment,
    onViewDestroy: () -> Unit,
    onComponentDestroy: () -> Unit
) : AndroidExtensionsComponent {
    init {
        // Each new view lifecycle owner gets its own observer, so a recreated view still triggers
        // onViewDestroy; a null owner is skipped.
        fragment.viewLifecycleOwnerLiveData.observe(
            fragment,
            Observer<LifecycleOwner> {
                it?.lifecycle?.addObserver(object : KaceLifecycleObserver() {
                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        onViewDestroy()
                    }
                })
            }
        )
        fragment.lifecycle.addObserver(object : KaceLifecycleObserver() {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                onComponentDestroy()
            }
        })
    }

    override fun <V : View> findViewById(id: Int): V? {
        // This is null while the fragment has no view, so the lookup returns null.
        return fragment.view?.findViewById(id)
    }
}
