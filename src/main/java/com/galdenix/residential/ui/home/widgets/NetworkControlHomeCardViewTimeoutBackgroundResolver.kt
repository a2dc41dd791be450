package com.galdenix.residential.ui.home.widgets

import com.plumewifi.plume.R
import app.timeout5.TimeoutCardState

/**
 * Chooses the card background from the timeout state. The view argument is not read.
 */
class NetworkControlHomeCardViewTimeoutBackgroundResolver(
    private val cardView: NetworkControlHomeCardView
) : (TimeoutCardState, Int) -> Int {

    override operator fun invoke(timeoutState: TimeoutCardState, background: Int): Int {
        // NotSet and Idle always use the grey-bordered white drawable. Every other state
        // keeps the passed background.
        return when (timeoutState) {
            is TimeoutCardState.NotSet, is TimeoutCardState.Idle -> R.drawable.rounded_corners_grey_border_white_background
            else -> background
        }
    }
}
