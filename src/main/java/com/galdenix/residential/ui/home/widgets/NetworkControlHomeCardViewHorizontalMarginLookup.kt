/*
 * Reads the home section horizontal margin from the card's resources, converted to a whole-pixel
 * offset.
 */
package com.galdenix.residential.ui.home.widgets

import com.plumewifi.plume.R

class NetworkControlHomeCardViewHorizontalMarginLookup(
    private val cardView: NetworkControlHomeCardView
) : () -> Int {

    override operator fun invoke(): Int {
        return cardView.resources.getDimensionPixelOffset(R.dimen.home_section_horizontal_margin)
    }
}
