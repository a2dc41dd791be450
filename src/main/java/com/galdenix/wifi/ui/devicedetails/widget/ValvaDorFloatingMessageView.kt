/*
 * Inflates a floating message layout and pairs it with an animator loaded from resources and aimed
 * at this view. The animator is exposed but not started here.
 */
package com.galdenix.wifi.ui.devicedetails.widget

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R

class ValvaDorFloatingMessageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * This property initializer runs before the init block below, so setTarget is called on an
     * animator that is already loaded.
     */
    val animator: Animator = AnimatorInflater.loadAnimator(
        context,
        R.animator.device_typing_floating_message_animation
    )

    init {
        inflate(context, R.layout.device_typing_floating_message_view, this)
        animator.setTarget(this)
    }
}
