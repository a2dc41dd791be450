/*
 * Finds the summary card ViewPager2 inside the home card view by its id, looking it up again on
 * each call.
 */
package com.galdenix.personalwellbeing.ui.home

import androidx.viewpager2.widget.ViewPager2
import com.plumewifi.plume.R

private class PersonalWellbeingHomeCardViewSummaryCardPager(
    private val view: PersonalWellbeingHomeCardView
) : () -> ViewPager2 {
    override fun invoke(): ViewPager2 {
        return view.findViewById<ViewPager2>(R.id.personal_wellbeing_home_view_summary_cards_listing)
    }
}
