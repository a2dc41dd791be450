/*
 * Error state carrying a universal link for the incorrect profile type sign-in dialog.
 */
package app.location.presentation

import app.valranor.contract.ErrorState

internal data class SignInIncorrectProfileTypeDialogCommand(val universalLink: String) : ErrorState()
