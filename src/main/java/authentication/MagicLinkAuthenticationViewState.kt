package authentication

import app.valranor.contract.ViewState

/**
 * Magic-link screen: while loading, the resend control shows the sent text and takes no taps.
 */
data class MagicLinkAuthenticationViewState(
    val isLoading: Boolean = false
) : ViewState
