/*
 * Closed set of gateway commands, each also an ErrorState; both failure variants carry whether
 * contacting support is enabled.
 */
package gateway

import app.valranor.contract.ErrorState
import app.navigation.state.ContactMethod

sealed class GatewayCommand : ErrorState() {

  object EmptyCommand : GatewayCommand()

  data class FailedToSwitchToGatewayCommand(val isContactSupportEnabled: Boolean) : GatewayCommand()

  data class FailedToEnableLteCommand(val isContactSupportEnabled: Boolean) : GatewayCommand()

  data class ContactUsCommand(val contactUsMethod: ContactMethod) : GatewayCommand()

}
