package app.selvolio.status

import eventmodel.ChildViewEvent

/**
 * Actions for inviting a person; each carries only the identifier its flow needs.
 */
sealed class InvitePersonAction : ChildViewEvent {
  /** The invite-by-e-mail card was tapped (the not-set-up device screen). */
  object TryToInvite : InvitePersonAction()

  data class InviteNewPerson(
    val macAddress: String
  ) : InvitePersonAction()

  data class InvitePersonConfirmEmail(
    val personId: String
  ) : InvitePersonAction()
}
