package com.galdenix.residential.ui.settings.adapt.widget

import cardevent.CardEvent

/** Events of the adapt (Wi-Fi) home card: share the Wi-Fi, or open its network settings. */
sealed class AdaptCardEvent : CardEvent {
    data class ShareWifiEvent(val hasPassword: Boolean, val password: String, val passwordId: Int) : AdaptCardEvent()
    data class NetworkSettingsEvent(
        val name: String,
        val password: String,
        val passwordId: Int,
        val isWpa3Enabled: Boolean
    ) : AdaptCardEvent()
}
