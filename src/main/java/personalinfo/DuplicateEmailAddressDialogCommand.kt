/*
 * Error state naming a person by id and display name, compared by value.
 */
package personalinfo

import app.valranor.contract.ErrorState

data class DuplicateEmailAddressDialogCommand(
    val personId: String,
    val personName: String,
) : ErrorState()
