/*
 * Supplies the owner's root staggered layout, found by the CardView id each time, so nothing is
 * kept between calls.
 */
package com.galdenix.residential.ui.home.widgets

import com.galdenix.common.ui.core.widgets.staggeredviewgroup.StaggeredLinearLayout
import com.plumewifi.plume.R

private class SenseHomeCardViewRootViewProvider(
    private val owner: SenseHomeCardView
) : () -> StaggeredLinearLayout {
    override fun invoke(): StaggeredLinearLayout {
        return owner.findViewById(R.id.CardView)
    }
}
