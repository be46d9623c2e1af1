/*
 * A ViewModel that implements IVideoInterface, with nextPlay defaulting to doing nothing.
 */
package com.evdanix.duiavideomiddle.IVideo

import androidx.lifecycle.ViewModel

abstract class AbstractVideoInterFace : ViewModel(), IVideoInterface {
    override fun nextPlay() {
    }
}
