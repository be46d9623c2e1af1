/*
 * Extension that lets a Disposable add itself to a CompositeDisposable, so disposing the composite
 * also cancels it.
 */
@file:JvmName("BasicPresenterKt")

package com.example.duia_customerService.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addComposite(compositeDisposable: CompositeDisposable) {
  compositeDisposable.add(this)
}
