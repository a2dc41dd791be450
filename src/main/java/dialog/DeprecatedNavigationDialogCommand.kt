package dialog

import app.valranor.contract.ErrorState

/** Dialog command of the rating card: the star rating the user tapped, handed on as a card event. */
data class DeprecatedNavigationDialogCommand(val rating: Int) : ErrorState()
