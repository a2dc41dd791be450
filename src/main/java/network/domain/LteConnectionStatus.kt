package network.domain

/**
 * Domain state of the LTE link as the cloud reports it; each value has a same-named presentation
 * value in lte.usage.LteConnectionStatus.
 */
sealed class LteConnectionStatus {
    object OnboardingError : LteConnectionStatus()
    object OnboardingFailure : LteConnectionStatus()
    object Blank : LteConnectionStatus()
    object SimCardError : LteConnectionStatus()
    object SimError : LteConnectionStatus()
    object CheckSpeed : LteConnectionStatus()
    object CarrierError : LteConnectionStatus()
    object ConnectionEstablished : LteConnectionStatus()
    object ConnectionReady : LteConnectionStatus()
    object Idle : LteConnectionStatus()
}
