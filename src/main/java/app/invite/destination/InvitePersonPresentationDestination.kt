/*
 * Sealed navigation requests for the invite flow: one case carries a MAC address string, the other
 * a person id.
 */
package app.invite.destination

import app.common.navigation.PresentationDestination

sealed class InvitePersonPresentationDestination : PresentationDestination {
    data class InviteNewPerson(
        val macAddress: String
    ) : InvitePersonPresentationDestination()

    data class InvitePersonConfirmEmail(
        val personId: String
    ) : InvitePersonPresentationDestination()
}
