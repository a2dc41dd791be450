/*
 * Builds a flip-out and a flip-in animator for one view. Each is loaded from an animator resource
 * only on first access and targeted at that view. Flip-out gets a ViewHideAnimatorListener and
 * flip-in a ViewShowAnimatorListener, both bound to the same view.
 */
package com.galdenix.residential.ui.settings.widgets

import android.animation.AnimatorInflater
import android.view.View
import app.settings.ViewHideAnimatorListener
import app.settings.ViewShowAnimatorListener
import com.plumewifi.plume.R

class FlippingAnimationHandler(view: View) {

    private val flipOutAnimatorLazy = lazy { AnimatorInflater.loadAnimator(view.context, R.animator.connected_devices_card_flip_out_animation).apply {
            setTarget(view)
            addListener(ViewHideAnimatorListener(view))
        } }
    private val flipOutAnimator by flipOutAnimatorLazy

    private val flipInAnimatorLazy = lazy { AnimatorInflater.loadAnimator(view.context, R.animator.connected_devices_card_flip_in_animation).apply {
        setTarget(view)
        addListener(ViewShowAnimatorListener(view))
    } }
    private val flipInAnimator by flipInAnimatorLazy
}
