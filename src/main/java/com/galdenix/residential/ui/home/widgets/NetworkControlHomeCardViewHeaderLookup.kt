/*
 * Fetches the card's section header view by id; the non-null return type means the card's layout
 * is expected to contain that header.
 */
package com.galdenix.residential.ui.home.widgets

import com.galdenix.common.ui.widget.HomeSectionHeaderView
import com.plumewifi.plume.R

class NetworkControlHomeCardViewHeaderLookup(
    private val cardView: NetworkControlHomeCardView
) : () -> HomeSectionHeaderView {

    override operator fun invoke(): HomeSectionHeaderView {
        return cardView.findViewById(R.id.network_control_home_section_header_view)
    }
}
