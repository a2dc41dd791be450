package app.injection2

import contract.DialogCommand

/** Commands the reset-password confirmation screen acts on. */
sealed class ResetPasswordConfirmationDialogCommands : DialogCommand() {
    object OpenEmailApp : ResetPasswordConfirmationDialogCommands()
}
