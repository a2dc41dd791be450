package com.galdenix.wifi.ui.node.widget

import android.content.Context
import card.BaseCardView
import device.presentation2.SignalQualityInfoPresentationDestination
import signalquality.SignalQualityEmitter

/**
 * Opens the signal quality explanation for a pod through the card's command listener.
 */
internal fun BaseCardView.showSignalStrengthDialog(@Suppress("UNUSED_PARAMETER") context: Context) {
    cardCommandListener?.showDialog(SignalQualityInfoPresentationDestination(SignalQualityEmitter.Node))
}
