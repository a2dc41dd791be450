package app.presentation.destination

import app.common.navigation.PresentationDestination

/** Destinations the home screen opens over itself: the ISP usage details. */
sealed class HomeDialogPresentationDestination : PresentationDestination {
    object HomeToSolmeLioUsagePresentationDestination : HomeDialogPresentationDestination()
}
