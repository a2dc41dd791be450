/*
 * Error-state events for cellular backup: a failed LTE enable that flags whether contact support
 * is enabled, and a contact-us request.
 */
package app.support.commands

import app.valranor.contract.ErrorState

sealed class CellularBackupEvent : ErrorState() {
    data class FailedToEnableLteCommand(val isContactSupportEnabled: Boolean): CellularBackupEvent()
    data class ContactUsCommand(val contactUsMethod: String? = null): CellularBackupEvent()
}
