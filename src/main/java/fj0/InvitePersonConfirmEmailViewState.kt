package fj0

import app.valranor.contract.ViewState

/**
 * The invite's e-mail step: the address shown in the field, the person's stored one once loaded.
 */
data class InvitePersonConfirmEmailViewState(
    val email: String = ""
) : ViewState
