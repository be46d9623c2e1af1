/*
 * Recolors three fill layers of a Lottie animation to the app's style color; addListener waits for
 * the view's composition to load, then registers a color callback for each fill path.
 */
package com.evdanix.duiavideomiddle.listener

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.base.getAppContext

/**
 * 修改lottie图片
 */
class LottieChangeColorListener(var view: LottieAnimationView) {
    fun addListener() {
        view.run {
            // The callbacks are attached inside the composition-loaded listener, so they are
            // registered against the layers of the animation that has just loaded.
            addLottieOnCompositionLoadedListener {
                view.run {
                    this.resolveKeyPath(KeyPath("**"))
                    //修改某一块颜色
                    this.addValueCallback(KeyPath("Shape Layer 2", "组 1", "填充 1"), LottieProperty.COLOR) { simpleLottieValueCallback ->
                        return@addValueCallback getAppContext().resources.getColor(R.color.style_color)
                    }
                    // Each callback ignores its argument and reads the color resource again every
                    // time Lottie evaluates it.
                    this.addValueCallback(KeyPath("Shape Layer 3", "组 1", "填充 1"), LottieProperty.COLOR) { simpleLottieValueCallback ->
                        return@addValueCallback getAppContext().resources.getColor(R.color.style_color)
                    }
                    // This path targets "填充 2" in "Shape Layer 1", unlike the two "填充 1" paths
                    // above.
                    this.addValueCallback(KeyPath("Shape Layer 1", "组 1", "填充 2"), LottieProperty.COLOR) { simpleLottieValueCallback ->
                        return@addValueCallback getAppContext().resources.getColor(R.color.style_color)
                    }
                }
            }
        }
    }
}
