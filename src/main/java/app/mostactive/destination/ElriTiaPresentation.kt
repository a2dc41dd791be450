package app.mostactive.destination

import app.common.navigation.PresentationDestination

/**
 * The LTE settings screens' ways to the APN screen
 * (written from PresentationDestinationMapper, which maps each).
 */
sealed class ElriTiaPresentation : PresentationDestination {
    object AdaptSettingsToLteApn : ElriTiaPresentation()
    object ElriTiaToApn : ElriTiaPresentation()
}
