/*
 * Base activity that combines RxAppCompatActivity with IView so that presenters can attach to it.
 */
package com.example.duia_customerService.base

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

abstract class BasicActivity : RxAppCompatActivity(), IView {
}
