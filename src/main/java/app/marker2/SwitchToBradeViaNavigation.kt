/*
 * Closed set of three destinations the flow can navigate to, each carrying the
 * OnboardingContextState so the screen reached gets the same context.
 */
package app.marker2

import app.common.navigation.PresentationDestination

sealed class SwitchToBradeViaNavigation : PresentationDestination {
    data class WaitingForTelreTiaDestination(val switchToBradeViaContext: OnboardingContextState) : SwitchToBradeViaNavigation()
    data class NortaTorCardPresentationDestination(val switchToBradeViaContext: OnboardingContextState) : SwitchToBradeViaNavigation()
    data class CellularActivationPresentationDestination(val switchToBradeViaContext: OnboardingContextState) : SwitchToBradeViaNavigation()
}
