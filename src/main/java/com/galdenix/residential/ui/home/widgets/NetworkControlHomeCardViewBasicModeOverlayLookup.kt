/*
 * Finds the basic-mode overlay inside the network control card by id, returning null when the
 * layout lacks that view.
 */
package com.galdenix.residential.ui.home.widgets

import android.view.View
import com.plumewifi.plume.R

class NetworkControlHomeCardViewBasicModeOverlayLookup(
    private val cardView: NetworkControlHomeCardView
) : () -> View? {

    override operator fun invoke(): View? {
        return cardView.findViewById(R.id.network_control_home_section_basic_mode_overlay)
    }
}
