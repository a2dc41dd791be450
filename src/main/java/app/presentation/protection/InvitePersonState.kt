/*
 * Invite-person screen states extending ErrorState, one keyed by MAC address and one by person id.
 */
package app.presentation.protection

import app.valranor.contract.ErrorState

sealed class InvitePersonState: ErrorState() {
    data class InviteNewPerson(val macAddress: String): InvitePersonState()

    data class InvitePersonConfirmEmail(val personId: String) : InvitePersonState()
}
