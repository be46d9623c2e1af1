/*
 * Base fragment that combines RxFragment with IView so that presenters can attach to it.
 */
package com.example.duia_customerService.base

import com.trello.rxlifecycle2.components.support.RxFragment

abstract class BasicFragment : RxFragment(), IView {
}
