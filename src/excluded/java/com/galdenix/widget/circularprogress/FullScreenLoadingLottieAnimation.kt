/*
 * A full-screen, white, non-cancelable dialog that shows a LoadingLottieAnimationView. show starts
 * a randomly chosen animation after the dialog appears, and dismiss stops the animation before the
 * dialog closes.
 */
package com.galdenix.widget.circularprogress

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager

class FullScreenLoadingLottieAnimation(
    private val hostContext: Context,
) : Dialog(hostContext) {
    private val lottieAnimationView by lazy { LoadingLottieAnimationView(hostContext) }

    override fun dismiss() {
        lottieAnimationView.stopAnimation()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(lottieAnimationView)
        this.setCanceledOnTouchOutside(false)
        // Back presses and touches outside the dialog do not close it, so it stays up until
        // dismiss is called.
        this.setCancelable(false)
        window?.run {
            // A dim amount of zero means nothing behind the window is darkened.
            attributes?.dimAmount = 0f
            setBackgroundDrawableResource(android.R.color.white)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
            )
        }
    }

    override fun show() {
        super.show()
        lottieAnimationView.playRandomAnimation()
    }
}
