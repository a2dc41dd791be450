package app.setup

import app.common.navigation.PresentationDestination

/** The guard settings of the location, as the traffic priority setup asks for them. */
object GuardLocationPresentationDestination : PresentationDestination

/** The membership renewal the traffic priority setup asks for. */
object SetupRenewMembershipPresentationDestination : PresentationDestination

/** Setup steps the traffic priority cards ask for. */
sealed class SetupAction : PresentationDestination {
    object EnableNetworkAwareness : SetupAction()
}
