package lte.usage

/**
 * The state of the cellular connection that a tap on the cellular usage card acts on.
 */
sealed class CellularNetworkState {
    object Onboarding : CellularNetworkState()

    object OnboardingPending : CellularNetworkState()

    object SimErrorState : CellularNetworkState()

    object Unavailable : CellularNetworkState()

    object CarrierErrorState : CellularNetworkState()

    object InUse : CellularNetworkState()

    object NotInUse : CellularNetworkState()
}
