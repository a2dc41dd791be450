/*
 * Wraps an account-creation link string in an ErrorState subtype.
 */
package signup

import app.valranor.contract.ErrorState

data class CreateAccountDialogCommand(
    val createAccountLink: String
) : ErrorState()
