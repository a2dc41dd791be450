/*
 * Defines the closed set of menu destinations: close, back and show, a wrapped onboarding
 * subdestination, and a location choice carrying its id, name and current-location flag.
 */
package app.onboarding.navigation4

import app.common.navigation.PresentationDestination
import com.galdenix.node.onboarding.presentation.navigation.OnboardingPresentationSubdestination

sealed class MenuAction : PresentationDestination {

    object CloseMenuAction : MenuAction()
    object BackMenuAction : MenuAction()

    data class Onboarding(val destination: OnboardingPresentationSubdestination) :
        MenuAction()

    object ShowMenuAction : MenuAction()

    data class LocationMenuAction(
        val locationId: String,
        val locationName: String,
        val isCurrentLocation: Boolean,
    ) : MenuAction()
}
