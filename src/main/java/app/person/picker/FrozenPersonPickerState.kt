/*
 * View state for the person picker card, holding the people to display and compared by value.
 */
package app.person.picker

import app.valranor.contract.ViewState
import freeze.presentation.PersonPickerPresentationModel

data class FreezePersonPickerCardViewState(
        val people: List<PersonPickerPresentationModel>
) : ViewState
