/*
 * Reads, in pixels, the dimension resource for how much of a neighbouring summary card stays
 * visible beside the focused one.
 */
package com.galdenix.personalwellbeing.ui.home

import com.plumewifi.plume.R

private class PersonalWellbeingHomeCardViewAdjacentSummaryItemVisibleSize(
    private val view: PersonalWellbeingHomeCardView
) : () -> Float {
    override fun invoke(): Float {
        return view.resources.getDimension(R.dimen.personal_wellbeing_home_adjacent_summary_card_visible_size)
    }
}
