package com.galdenix.residential.ui.bratelor

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.mode.ToggleMode
import app.signin2.SignInCompleteDestination

/** The Samsung sign-in's destinations: signed in (ToggleMode.SECONDARY) goes back to the launch screen told the
 * login succeeded, which routes on to home or setup; the rest are the global ones. */
class BrateLorAuthenticationDestinationMapper(private val globalDestinationMapper: DestinationMapper) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        if (presentationDestination === ToggleMode.SECONDARY) SignInCompleteDestination()
        else globalDestinationMapper.map(presentationDestination)
}
