package com.galdenix.residential.ui.settings.adapt.widget

import event.BaseEvent

/**
 * Events of the secondary network card: Idle for a tap on its Wi-Fi name, NetworkStateChanged when
 * its switch changes. Written for the build from its callers (AdaptCableNetworkSettingsFragment
 * reads it; AdaptPriroVanDetailsCardView sends it); missing in the first commit.
 */
sealed class SecondaryWifiCardEvent : BaseEvent() {
    object Idle : SecondaryWifiCardEvent()

    data class NetworkStateChanged(val enabled: Boolean) : SecondaryWifiCardEvent()
}
