package insertsimcontract

import app.valranor.contract.ErrorState
import app.navigation.state.ContactMethod

/**
 * What the insert-SIM screen is told to show or do: confirm leaving the LTE backup, the SIM card not found, or
 * contacting support.
 */
sealed class NortaTorCommand : ErrorState() {
    object ConfirmCancel : NortaTorCommand()

    data class FailedToFindSimCard(val contactSupportEnabled: Boolean) : NortaTorCommand()

    data class ContactUs(val contactUsMethod: ContactMethod) : NortaTorCommand()
}
