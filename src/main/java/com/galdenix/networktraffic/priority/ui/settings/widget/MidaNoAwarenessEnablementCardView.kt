/*
 * Card view that inflates its own layout and binds a MidaNoEnablementUiModel. The model sets the
 * status text and its colour, and chooses between a spinner and a switch. User intent does not
 * come from the switch's own checked change. Instead, a click on an overlay sends a
 * MidaNoEnablementChangedEvent to the parent fragment.
 */
package com.galdenix.networktraffic.priority.ui.settings.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.NetworkAwarenessEnablementCardViewModel
import com.plumewifi.plume.R
import enablementevent.MidaNoEnablementChangedEvent
import enablementmodel.MidaNoEnablementUiModel
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import inflation.inflateView
import app.ui.view2.setTextColorRes
import app.ui.view2.visibleIf as setVisibleIf

class MidaNoAwarenessEnablementCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCardView<NotLoading, ErrorState>(
    context, attrs, R.attr.cardViewStyle
) {

    /**
     * The lazy lookups first run inside setUp, after init has inflated the layout, so the child
     * views exist by then.
     */
    private val enablementStatusView by lazy {
        findViewById<TextView>(R.id.network_awareness_enablement_state_text)
    }

    private val enablementIndicator by lazy {
        findViewById<ProgressBar>(R.id.network_awareness_enablement_spinner)
    }

    private val toggleView by lazy {
        findViewById<SwitchCompat>(R.id.network_awareness_enablement_switch)
    }

    private val toggleSwitchOverlayView by lazy {
        findViewById<View>(R.id.network_awareness_enablement_switch_overlay)
    }

    override val viewModel: NetworkAwarenessEnablementCardViewModel by viewModels()

    init {
        // Attaching to the root makes the inflated children part of this card, which is what lets
        // findViewById reach them.
        this.inflateView(R.layout.cardview_network_priority_awareness_enablement,
            attachToRoot = true
        )
    }

    fun setUp(state: MidaNoEnablementUiModel) {
        enablementStatusView.text = state.message
        enablementStatusView.setTextColorRes(state.messageColor)

        enablementIndicator.setVisibleIf(state.showLoading)
        // The spinner and the switch are never shown together. While loading, the switch is
        // hidden.
        toggleView.setVisibleIf(!state.showLoading)
        toggleView.isChecked = state.isEnabled

        // The overlay intercepts taps and requests the opposite of the current switch state.
        toggleSwitchOverlayView.setOnClickListener {
            // isChecked is read when the tap happens. A checked switch sends false, and an
            // unchecked one sends true. Each setUp call replaces the previous listener.
            sendEventToParentFragment(
                MidaNoEnablementChangedEvent(
                    !toggleView.isChecked
                )
            )
        }
    }
}
