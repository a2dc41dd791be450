/*
 * Starts loading a Lottie composition from an asset and registers a listener that gets the view,
 * this animator, the asset name, the target progress and the completion callback.
 */
package com.galdenix.common.extensions

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import app.ui.view2.AnimationCompletionListener

class LottieAnimator {
    var progress = 0f

    fun start(
        context: Context,
        view: LottieAnimationView,
        animation: String,
        desiredProgress: Float,
        onComplete: (isSuccess: Boolean) -> Unit = {},
    ) {
        // The load runs asynchronously, so start returns at once and the composition reaches only
        // the listener.
        LottieCompositionFactory.fromAsset(context, animation).addListener(
            AnimationCompletionListener(
                view,
                this,
                onComplete,
                animation,
                desiredProgress
            )
        )
    }
}
