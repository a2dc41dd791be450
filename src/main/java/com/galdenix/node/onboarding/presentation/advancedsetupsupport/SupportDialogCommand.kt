/*
 * These commands open a call or email support dialog and carry the phone number or address through
 * the ErrorState channel.
 */
package com.galdenix.node.onboarding.presentation.advancedsetupsupport

import app.valranor.contract.ErrorState

sealed class SupportDialogCommand : ErrorState() {

    data class CallSupportDialogCommand(val phoneNumber: String) : SupportDialogCommand()

    data class EmailSupportDialogCommand(val email: String) : SupportDialogCommand()
}
