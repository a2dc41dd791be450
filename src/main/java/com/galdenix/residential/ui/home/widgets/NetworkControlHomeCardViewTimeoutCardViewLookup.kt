/*
 * Fetches the timeout card view embedded in the network control card by id; the layout is expected
 * to contain it.
 */
package com.galdenix.residential.ui.home.widgets

import com.galdenix.wifi.ui.timeout.TimeoutCardView
import com.plumewifi.plume.R

class NetworkControlHomeCardViewTimeoutCardViewLookup(
    private val cardView: NetworkControlHomeCardView
) : () -> TimeoutCardView {

    override operator fun invoke(): TimeoutCardView {
        return cardView.findViewById(R.id.network_control_timeout_card_view)
    }
}
