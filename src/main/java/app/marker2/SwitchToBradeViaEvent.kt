/*
 * Closed set of events this flow can emit, each also an ErrorState: start and finish markers, a
 * contact request carrying its method, and LTE or gateway failures flagging whether contact
 * support is enabled.
 */
package app.marker2

import app.navigation.state.ContactMethod
import app.valranor.contract.ErrorState

sealed class SwitchToBradeViaEvent : ErrorState() {
    object InitialCommand : SwitchToBradeViaEvent()
    data class ContactUsCommand(val contactUsMethod: ContactMethod) : SwitchToBradeViaEvent()
    data class FailedToEnableLteCommand(val isContactSupportEnabled: Boolean) : SwitchToBradeViaEvent()
    data class FailedToSwitchToGatewayCommand(val isContactSupportEnabled: Boolean) : SwitchToBradeViaEvent()
    object FinalCommand : SwitchToBradeViaEvent()
}
