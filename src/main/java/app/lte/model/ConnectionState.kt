package app.lte.model

/**
 * The kind of state an LTE connection status stands for, which decides what a tap on the cellular
 * card does: onboarding, SIM or carrier error, unavailable, or the connection in use or not.
 */
sealed class ConnectionState {
    object Onboarding : ConnectionState()

    object OnboardingPending : ConnectionState()

    object SimErrorState : ConnectionState()

    object Unavailable : ConnectionState()

    object CarrierErrorState : ConnectionState()

    object InUse : ConnectionState()

    object NotInUse : ConnectionState()
}
