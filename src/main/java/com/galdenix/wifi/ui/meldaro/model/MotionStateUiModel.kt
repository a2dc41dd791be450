package com.galdenix.wifi.ui.meldaro.model

import android.view.View
import android.widget.TextView
import app.motion.card.LiveMotionCardState

/**
 * What the live motion card shows for a motion status: Idle is motion turned off, On is detection
 * running (Started with active sources, Paused without), Stopped is detection not ready yet.
 */
sealed class MotionStateUiModel(
    private val cardState: LiveMotionCardState,
    val isLiveMotionActive: Boolean,
    val isLoading: Boolean,
    val isSwitchVisible: Boolean
) {
    object Idle : MotionStateUiModel(
        cardState = LiveMotionCardState.MotionTurnedOffState,
        isLiveMotionActive = false,
        isLoading = false,
        isSwitchVisible = true
    )

    sealed class On(cardState: LiveMotionCardState) : MotionStateUiModel(
        cardState = cardState,
        isLiveMotionActive = true,
        isLoading = false,
        isSwitchVisible = true
    ) {
        object Started : On(LiveMotionCardState.MotionOnState.MotionDetectedState)
        object Paused : On(LiveMotionCardState.MotionOnState.MotionNotDetectedState)
    }

    object Stopped : MotionStateUiModel(
        cardState = LiveMotionCardState.MotionNotReadyState,
        isLiveMotionActive = false,
        isLoading = true,
        isSwitchVisible = false
    )

    fun bindSubtitle(subtitle: TextView) = cardState.bindSubtitle(subtitle)

    fun bindTitles(title: TextView, activeSourcesText: TextView, separator: View, rooms: List<String>) =
        cardState.bindState(title, activeSourcesText, separator, rooms)
}
