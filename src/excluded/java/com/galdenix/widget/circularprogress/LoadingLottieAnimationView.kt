/*
 * Inflates a loading layout and plays one of several Lottie loader files from assets, picked at
 * random, through an injected LottieAnimator. lottieAnimator is lateinit, so it must be assigned
 * before playRandomAnimation or stopAnimation is called, or those calls throw.
 */
package com.galdenix.widget.circularprogress

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.galdenix.common.extensions.LottieAnimator
import com.plumewifi.plume.R
import inflation.inflateView
import widget.injection.InjectableConstraintLayout
import java.util.Random

class LoadingLottieAnimationView(context: Context) : InjectableConstraintLayout(context, null, 0) {
    private val lottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.loading_animation) }

    init {
        inflateView(R.layout.view_loading_lottie_animation, true)
    }

    lateinit var lottieAnimator: LottieAnimator

    fun playRandomAnimation() {
        // nextInt(7) returns 0 to 6, so paths run from loader-00.json to loader-06.json.
        val animationId = "lottie/loader-0${Random().nextInt(7)}.json"
        lottieAnimator.setLottieAnimationFromAssets(
            context = context,
            lottieAnimationView = lottieAnimationView,
            animationFilePath = animationId,
            speed = 2f, // 2x speed of regular lottie animations
        )
    }

    fun stopAnimation() {
        lottieAnimator.stopAnimation(lottieAnimationView)
    }
}
