/*
 * Two ErrorState commands: verify the given current access point name, or issue a contact-us
 * request through a chosen ContactMethod.
 */
package app.accesspoint

import app.navigation.state.ContactMethod
import app.valranor.contract.ErrorState

sealed class AccessPointNameCommand : ErrorState() {
  data class VerifyAccessPointNameCommand(
    val currentAccessPointName: String
  ) : AccessPointNameCommand()

  data class ContactUsCommand(
    val contactUsMethod: ContactMethod
  ) : AccessPointNameCommand()
}
