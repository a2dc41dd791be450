/*
 * Reads the home section top margin from the card's resources as a whole-pixel offset.
 */
package com.galdenix.residential.ui.home.widgets

import com.plumewifi.plume.R

class NetworkControlHomeCardViewTopMarginLookup(
    private val cardView: NetworkControlHomeCardView
) : () -> Int {

    override operator fun invoke(): Int {
        return cardView.resources.getDimensionPixelOffset(R.dimen.home_section_top_margin)
    }
}
