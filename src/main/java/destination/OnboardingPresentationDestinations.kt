package destination

import app.common.navigation.PresentationDestination

/** Onboarding screens other areas send the user to; ADD_NODES opens adding pods to the network. */
enum class OnboardingPresentationDestinations : PresentationDestination {
    ADD_NODES,
}
