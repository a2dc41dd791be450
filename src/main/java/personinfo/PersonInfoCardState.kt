package personinfo

import app.valranor.contract.ViewState

/**
 * State of the person info card: whether the email field is shown.
 */
data class PersonInfoCardState(val isEmailVisible: Boolean = false) : ViewState
