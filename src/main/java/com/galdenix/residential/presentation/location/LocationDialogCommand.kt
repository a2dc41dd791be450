/*
 * Commands for location dialogs, sent through the ErrorState channel: rename carries a location id
 * and a name, and delete carries only the id.
 */
package com.galdenix.residential.presentation.location

import app.valranor.contract.ErrorState

sealed class LocationDialogCommand : ErrorState() {
    data class RenameLocationDialogCommand(
        val locationId: String,
        val locationName: String
    ) : LocationDialogCommand()

    data class DeleteLocationDialogCommand(
        val locationId: String
    ) : LocationDialogCommand()
}
