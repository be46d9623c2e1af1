/*
 * Acts as a factory function: every invoke returns a new RedpacketPresenter, so callers never
 * share one.
 */
package duia.living.sdk.core.dialog

import duia.living.sdk.core.presenter.RedpacketPresenter

internal object RedPacketPresenterProvider : () -> RedpacketPresenter {
    override fun invoke(): RedpacketPresenter {
        return RedpacketPresenter()
    }
}
