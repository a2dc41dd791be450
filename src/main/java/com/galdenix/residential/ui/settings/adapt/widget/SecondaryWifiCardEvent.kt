package com.galdenix.residential.ui.settings.adapt.widget

import event.BaseEvent

/**
 * Events of the secondary network card: Idle for a tap on its Wi-Fi name, NetworkStateChanged when
 * its switch changes. Written for the build from its callers (AdaptCableNetworkSettingsFragment
 * reads it; the card sends it, there under the names AdaptPriroVanCardEvent and
 * AdaptPriroVanDetailsState.Clicked); missing in the first commit.
 */
sealed class SecondaryWifiCardEvent : BaseEvent() {
    object Idle : SecondaryWifiCardEvent()

    data class NetworkStateChanged(val enabled: Boolean) : SecondaryWifiCardEvent()
}
