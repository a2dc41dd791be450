/*
 * Routes the four advanced settings events to their fixed navigation actions and delegates every
 * other destination to the injected global mapper. Because of this, the mapper can be used
 * wherever a DestinationMapper is expected.
 */
package com.galdenix.wifi.ui.settings.advancedsettings.mapper

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.galdenix.wifi.presentation.settings.advancedsettings.AdvancedSettingsEvent
import settings.ui.AdvancedSettingsDestination

/**
 * Maps the advanced settings rows (reservations, network mode, subnet, DNS) to their screens and
 * hands every other destination to the global mapper.
 */
class AdvancedSettingsDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    /**
     * The is checks run top to bottom, and the first match wins. For example,
     * AdvancedSettingsEventTwo yields NetworkModeAction.INSTANCE. Anything unmatched, including an
     * event type added later, is passed to the global mapper rather than failing.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            is AdvancedSettingsEvent.AdvancedSettingsEventOne -> AdvancedSettingsDestination.BrareViaAction.INSTANCE
            is AdvancedSettingsEvent.AdvancedSettingsEventTwo -> AdvancedSettingsDestination.NetworkModeAction.INSTANCE
            is AdvancedSettingsEvent.AdvancedSettingsEventThree -> AdvancedSettingsDestination.IpSubnetAction.INSTANCE
            is AdvancedSettingsEvent.AdvancedSettingsEventFour -> AdvancedSettingsDestination.CustomDnsAction.INSTANCE
            else -> globalDestinationMapper.map(presentationDestination)
        }
}
