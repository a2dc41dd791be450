/*
 * A card that inflates the WPA3 transition layout into itself. renderTransitionState fades the
 * whole card through its alpha and swaps the action icon to match the given transition model.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.google.android.material.card.MaterialCardView
import com.plumewifi.plume.R
import app.password.NetworkTransitionUiModel
import inflation.inflateView

class TransitionToWpa3PodCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs, R.attr.cardViewStyle) {

    /**
     * Lazy so the lookup happens after init has inflated the layout that holds this button.
     */
    private val cardIconViewLazy = lazy { findViewById<ImageView>(R.id.transition_to_wpa3_action_button) }
    private val cardIconView by cardIconViewLazy

    init {
        this.inflateView(R.layout.cardview_transition_to_wpa3, true)
    }

    fun renderTransitionState(transitionState: NetworkTransitionUiModel) {
        alpha = transitionState.alpha
        cardIconView.setImageResource(transitionState.rightIconResourceName)
    }
}
