/*
 * Error state that carries the universal link for the incorrect-profile sign-in dialog.
 */
package di2

import app.valranor.contract.ErrorState

data class SignInWithIncorrectProfileDialogCommand(val universalLink: String) : ErrorState()
