package app.onboarding.state

/**
 * Where the switch of the network to router mode stands, as the switch-to-router-mode screen shows it.
 */
sealed class SwitchToBradeViaState {
    object Default : SwitchToBradeViaState()
    object Submitting : SwitchToBradeViaState()
    object Disabled : SwitchToBradeViaState()
    object NotAvailable : SwitchToBradeViaState()
    object Failed : SwitchToBradeViaState()
}
