package app.mostactive.destination

import app.common.navigation.PresentationDestination

/** The LTE settings screens' ways to the APN screen (PresentationDestinationMapper maps each). */
sealed class ElriTiaPresentation : PresentationDestination {
    object AdaptSettingsToLteApn : ElriTiaPresentation()
    object ElriTiaToApn : ElriTiaPresentation()
}
