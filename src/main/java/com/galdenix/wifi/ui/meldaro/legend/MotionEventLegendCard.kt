package com.galdenix.wifi.ui.meldaro.legend

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.callbacks.ProcessListener
import cardevent.CardEvent
import com.galdenix.common.logger.globalLogger
import com.google.android.material.card.MaterialCardView
import com.plumewifi.plume.R
import event.EventReceiver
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

    /**
     * Hands the event to the hosting fragment (as BaseCardView does); dropped, with a warning, if
     * the fragment doesn't listen for card events.
     */
    fun sendEventToParentFragment(event: CardEvent) {
        runCatching { FragmentManager.findFragment<Fragment>(this) as ProcessListener }
            .onFailure { exception ->
                globalLogger.warn("Parent fragment for $this does not implement OnCardEventListener", exception)
            }.onSuccess { listener -> listener.onProcessed(event) }
    }

    // The base card keeps the listener the motion screen sets (as BaseCardView does).
    var cardEventListener: EventReceiver = EventReceiver.NoOpEventReceiver()

    fun setCardListener(listener: EventReceiver) {
        cardEventListener = listener
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
