/*
 * Holds the attached view between onAttach and onDetach. onDetach disposes the shared
 * CompositeDisposable, so any disposable added afterwards is disposed at once.
 */
package com.example.duia_customerService.base

import io.reactivex.disposables.CompositeDisposable

open class BasicPresenter<V : IView>(val compositeDisposable: CompositeDisposable) : IPresenter<V> {
  var mAttachedView: V? = null

  override fun onAttach(view: V) {
    mAttachedView = view
  }

  override fun onDetach() {
    compositeDisposable?.dispose()
    mAttachedView = null
  }
}
