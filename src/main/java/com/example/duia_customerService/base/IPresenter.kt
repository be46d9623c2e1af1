/*
 * Attach and detach contract. Because V is declared "in", a presenter for a supertype view also
 * fits a subtype view.
 */
package com.example.duia_customerService.base

interface IPresenter<in V : IView> {

  fun onAttach(view: V)

  fun onDetach()

}
