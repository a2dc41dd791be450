package state

import app.valranor.contract.ViewState

/**
 * The ring's terms and conditions page: the page's address once known, and whether it is loading.
 */
data class PersonalWellbeingTermsAndConditionsState(
    val supportInformation: String? = null,
    val inProgress: Boolean = false
) : ViewState
