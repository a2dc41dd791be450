/*
 * Finds the dots indicator inside the home card view by its id, looking it up again on each call.
 */
package com.galdenix.personalwellbeing.ui.home

import com.plumewifi.plume.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

private class PersonalWellbeingHomeCardViewDotsIndicator(
    private val view: PersonalWellbeingHomeCardView
) : () -> DotsIndicator {
    override fun invoke(): DotsIndicator {
        return view.findViewById<DotsIndicator>(R.id.personal_wellbeing_home_view_dots_indicator)
    }
}
