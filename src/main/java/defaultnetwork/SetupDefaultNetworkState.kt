package defaultnetwork

/**
 * Outcome of setting up the primary network during onboarding, as the default-network screen reads it.
 */
sealed class SetupDefaultNetworkState {
    object Success : SetupDefaultNetworkState()
    object SuccessAndBlocked : SetupDefaultNetworkState()
    object Finish : SetupDefaultNetworkState()
}
