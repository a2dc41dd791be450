/*
 * ConstraintLayout that inflates the floating message layout into itself and starts its animation
 * as soon as it is constructed.
 */
package com.galdenix.common.ui.widget.valvador

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.plumewifi.plume.R

class ValvaDorFloatingMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Property initializers run before init, so the animator already exists when init targets and
     * starts it.
     */
    private val floatingMessageAnimator: Animator = AnimatorInflater.loadAnimator(
        context,
        R.animator.device_typing_floating_message_animation
    )

    init {
        View.inflate(context, R.layout.device_typing_floating_message_view, this)
        // The target must be set before start so the animation acts on this view.
        floatingMessageAnimator.setTarget(this)
        floatingMessageAnimator.start()
    }

}
