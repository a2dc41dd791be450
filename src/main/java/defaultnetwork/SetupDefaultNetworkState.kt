package defaultnetwork

/**
 * Outcome of setting up the primary network during onboarding, as the default-network screen reads it.
 * Open (not sealed): the WAN-IP Wi-Fi setup reads the outcomes under its own names (SetupDefaultNetworkStateDomainModel).
 */
abstract class SetupDefaultNetworkState {
    object Success : SetupDefaultNetworkState()
    object SuccessAndBlocked : SetupDefaultNetworkState()
    object Finish : SetupDefaultNetworkState()
}
