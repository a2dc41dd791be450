package commands

import app.valranor.contract.ErrorState

/**
 * Written for the build from its callers (PortEditorFragment, PortEditorViewModel): what the port
 * editor tells its screen, a port to hand back or a port that is not valid.
 */
sealed class PortEditorCommand : ErrorState() {
    data class SavePort(val port: Int) : PortEditorCommand()
    object InvalidPort : PortEditorCommand()
}
