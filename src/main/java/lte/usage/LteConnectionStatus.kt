package lte.usage

/**
 * Presentation state of the LTE link shown on the cellular usage card; the UI mapper turns each
 * value into its app.lte.model.LteConnectionStatus.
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
