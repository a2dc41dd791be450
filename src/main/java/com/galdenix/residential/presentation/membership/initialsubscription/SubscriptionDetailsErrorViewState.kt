/*
 * Holds the support email shown by the error dialog.
 */
package com.galdenix.residential.presentation.membership.initialsubscription

import app.valranor.contract.ViewState

data class SubscriptionDetailsErrorViewState(
    val supportEmail: String = "",
) : ViewState
