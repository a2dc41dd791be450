package com.galdenix.authentication.presentation.termsandconditions

import app.valranor.contract.ViewState

/**
 * Terms page: the URL to show and whether the page is still loading.
 */
data class TermsAndConditionsState(
    val inProgress: Boolean = false,
    val termsAndConditionsUrl: String = ""
) : ViewState
