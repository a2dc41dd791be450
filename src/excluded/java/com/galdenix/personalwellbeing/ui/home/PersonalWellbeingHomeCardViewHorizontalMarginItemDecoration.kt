/*
 * Builds a new horizontal margin item decoration from the summary card decoration margin resource
 * each time it is invoked.
 */
package com.galdenix.personalwellbeing.ui.home

import com.plumewifi.plume.R
import decoration.HorizontalMarginItemDecoration

private class PersonalWellbeingHomeCardViewHorizontalMarginItemDecoration(
    private val view: PersonalWellbeingHomeCardView
) : () -> HorizontalMarginItemDecoration {
    override fun invoke(): HorizontalMarginItemDecoration {
        // getDimension returns a float, and toInt truncates it toward zero, so 12.75 px becomes a
        // margin of 12.
        return HorizontalMarginItemDecoration(
            view.resources.getDimension(R.dimen.personal_wellbeing_home_summary_card_decoration_margin)
                .toInt()
        )
    }
}
