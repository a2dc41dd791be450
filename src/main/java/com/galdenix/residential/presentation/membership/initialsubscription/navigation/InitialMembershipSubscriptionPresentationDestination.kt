/*
 * Lists the fixed destinations the initial membership subscription flow can navigate to; being
 * sealed, a when over these destinations can cover every case without an else branch.
 */
package com.galdenix.residential.presentation.membership.initialsubscription.navigation

import app.common.navigation.PresentationDestination

sealed class InitialMembershipSubscriptionPresentationDestination :
    PresentationDestination {
    object VerifyWifiNetworkPresentationDestination :
        InitialMembershipSubscriptionPresentationDestination()

    object WaitingForTelreTiaPresentationDestination :
        InitialMembershipSubscriptionPresentationDestination()

    object FirmwareUpdatePresentationDestination :
        InitialMembershipSubscriptionPresentationDestination()
}
