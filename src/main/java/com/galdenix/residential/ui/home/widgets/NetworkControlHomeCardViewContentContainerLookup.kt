/*
 * Fetches the card's staggered content container by id; the declared return type is non-null, so
 * the card's layout is expected to contain that view.
 */
package com.galdenix.residential.ui.home.widgets

import com.galdenix.common.ui.core.widgets.staggeredviewgroup.StaggeredLinearLayout
import com.plumewifi.plume.R

class NetworkControlHomeCardViewContentContainerLookup(
    private val cardView: NetworkControlHomeCardView
) : () -> StaggeredLinearLayout {

    override operator fun invoke(): StaggeredLinearLayout {
        return cardView.findViewById(R.id.network_control_view_container)
    }
}
