package fj0

import app.common.navigation.PresentationDestination

/** Where the invite's e-mail step leads. */
sealed class InvitePersonConfirmEmailNavigation : PresentationDestination {
    /** The address was kept for the invite: the person's profile and app access come next. */
    data class ConfirmedEmail(
        val personId: String,
        val isEnabled: Boolean
    ) : InvitePersonConfirmEmailNavigation()
}
