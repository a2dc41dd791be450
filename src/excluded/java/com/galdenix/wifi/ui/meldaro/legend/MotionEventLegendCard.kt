package com.galdenix.wifi.ui.meldaro.legend

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.plumewifi.plume.R
import ui.cellular.CardClickListener

class MotionEventLegendCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs, DEFAULT_STYLE) {

    init {
        inflate(context, R.layout.card_motion_event_legend, this)
        // Clears any card background so the legend sits directly on its parent.
        setBackgroundResource(android.R.color.transparent)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is attached on every attach; each call replaces the previous one rather
        // than adding another.
        setOnClickListener(CardClickListener(this, 4))
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
