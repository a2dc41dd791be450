/*
 * Returns the owner's live motion card, found by id in the owner's view tree each time it is
 * invoked.
 */
package com.galdenix.residential.ui.home.widgets

import com.galdenix.wifi.ui.meldaro.livemotion.LiveMotionCard
import com.plumewifi.plume.R

private class SenseHomeCardViewLiveMotionCardProvider(
    private val owner: SenseHomeCardView
) : () -> LiveMotionCard {
    override fun invoke(): LiveMotionCard {
        return owner.findViewById(R.id.live_motion_card)
    }
}
