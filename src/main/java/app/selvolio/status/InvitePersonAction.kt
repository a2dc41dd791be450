package app.selvolio.status

import eventmodel.ChildViewEvent as UiAction

/**
 * Actions for inviting a person; each carries only the identifier its flow needs.
 */
sealed class InvitePersonAction : UiAction {
  data class InviteNewPerson(
    val macAddress: String
  ) : InvitePersonAction()

  data class InvitePersonConfirmEmail(
    val personId: String
  ) : InvitePersonAction()
}
