/*
 * ViewState wrapping a header model; by default it is blank, disconnected and without an image.
 */
package devicestate

import app.valranor.contract.ViewState

data class PersonDetailsHeaderViewState(
    val personHeaderDetails : PersonDetailsHeaderPresentationModel = PersonDetailsHeaderPresentationModel("", false, 0L, PersonImageUrl.NoImage, "")
): ViewState
