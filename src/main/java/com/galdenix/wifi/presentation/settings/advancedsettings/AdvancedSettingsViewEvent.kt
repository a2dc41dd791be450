/*
 * Each object is a tap with no payload; only the Universal Plug and Play switch event carries
 * data, namely the switch's new checked state.
 */
package com.galdenix.wifi.presentation.settings.advancedsettings

/**
 * User actions on the advanced settings screen, passed to AdvancedSettingsViewModel.onViewEvent.
 */
sealed class AdvancedSettingsViewEvent {
    object OnIpReservations : AdvancedSettingsViewEvent()

    object OnNetworkMode : AdvancedSettingsViewEvent()

    object OnSubnet : AdvancedSettingsViewEvent()

    object OnDns : AdvancedSettingsViewEvent()

    data class OnUniversalPlugAndPlaySwitched(val isChecked: Boolean) : AdvancedSettingsViewEvent()

    object OnUniversalPlugAndPlayMoreLearnInformation : AdvancedSettingsViewEvent()
}
