package com.galdenix.residential.ui.settings.adapt.widget

import event.BaseEvent

/**
 * Events of the secondary network card: Idle for a tap on its Wi-Fi name, NetworkStateChanged when
 * its switch changes (AdaptPriroVanDetailsCardView sends it, AdaptCableNetworkSettingsFragment
 * reads it).
 */
sealed class SecondaryWifiCardEvent : BaseEvent() {
    object Idle : SecondaryWifiCardEvent()

    data class NetworkStateChanged(val enabled: Boolean) : SecondaryWifiCardEvent()
}
