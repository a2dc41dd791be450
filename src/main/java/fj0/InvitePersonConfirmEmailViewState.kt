package fj0

import app.valranor.contract.ViewState

/**
 * The invite's e-mail step: the address shown in the field, the person's stored one once loaded
 * (declared nowhere in the first commit; written from its view model and screen).
 */
data class InvitePersonConfirmEmailViewState(
    val email: String = ""
) : ViewState
