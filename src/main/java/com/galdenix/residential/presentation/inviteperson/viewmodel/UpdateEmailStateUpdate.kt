/*
 * State reducer for the confirm-email screen: it returns a copy of the previous state with only
 * the email replaced by the loaded person's email, leaving every other field untouched.
 */
package com.galdenix.residential.presentation.inviteperson.viewmodel

import person.domain.PersonWithAccessPermissionDomainModel
import fj0.InvitePersonConfirmEmailViewState

internal class UpdateEmailStateUpdate(
    private val person: PersonWithAccessPermissionDomainModel
) : (InvitePersonConfirmEmailViewState) -> InvitePersonConfirmEmailViewState {
    override fun invoke(
        lastState: InvitePersonConfirmEmailViewState
    ): InvitePersonConfirmEmailViewState {
        return lastState.copy(
            email = person.person.email
        )
    }
}
