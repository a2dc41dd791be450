/*
 * Sealed ErrorState family; its one command carries the current nickname to edit.
 */
package app.settings.portforwarding

import app.valranor.contract.ErrorState

sealed class NicknameCommand : ErrorState() {

    data class EditNickNameCommand(val currentNickName: String) : NicknameCommand()
}
