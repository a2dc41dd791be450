/*
 * Immutable support-screen view state in which every field defaults to an empty string or false,
 * so a contact channel that is never set starts out disabled.
 */
package app.setup

import app.valranor.contract.ViewState

data class SeldaFenSupportViewState(
    val frequentlyAskedQuestionUrl: String = "",
    val isSupportEmailEnabled: Boolean = false,
    val supportEmail: String = "",
    val supportNumberDisplayText: String = "",
    val isCallSupportEnabled: Boolean = false,
    val supportPhoneNumber: String = ""
) : ViewState
