/*
 * Reads the dimension resource for the focused summary card's horizontal margin, in pixels, on
 * each call.
 */
package com.galdenix.personalwellbeing.ui.home

import com.plumewifi.plume.R

private class PersonalWellbeingHomeCardViewFocusedItemHorizontalMargin(
    private val view: PersonalWellbeingHomeCardView
) : () -> Float {
    override fun invoke(): Float {
        return view.resources.getDimension(R.dimen.personal_wellbeing_home_focused_summary_card_horizontal_margin)
    }
}
