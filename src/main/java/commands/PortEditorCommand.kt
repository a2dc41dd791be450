package commands

import app.valranor.contract.ErrorState

/**
 * What the port editor tells its screen (PortEditorFragment, PortEditorViewModel): a port to hand
 * back or a port that is not valid.
 */
sealed class PortEditorCommand : ErrorState() {
    data class SavePort(val port: Int) : PortEditorCommand()
    object InvalidPort : PortEditorCommand()
}
