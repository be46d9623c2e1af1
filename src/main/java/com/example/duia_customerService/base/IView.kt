/*
 * Empty marker interface that bounds which types presenters may attach to.
 */
package com.example.duia_customerService.base

interface IView {
}
