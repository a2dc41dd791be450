/*
 * Supplies the owner's live motion card container as an InterceptTouchLinearLayout, found by id on
 * each call rather than kept between calls.
 */
package com.galdenix.residential.ui.home.widgets

import com.galdenix.common.ui.view.InterceptTouchLinearLayout
import com.plumewifi.plume.R

private class SenseHomeCardViewLiveMotionCardContainerProvider(
    private val owner: SenseHomeCardView
) : () -> InterceptTouchLinearLayout {
    override fun invoke(): InterceptTouchLinearLayout {
        return owner.findViewById(R.id.live_motion_card_container)
    }
}
