/*
 * Maps a RatingInput to a RatedCardEvent carrying the same rating; the when handles only the Rated
 * case.
 */
package app.feedback.mapping

import app.common.mapper2.UiMapper
import rating.RatingInput
import dorravo.RatedCardEvent

class SelectionResultMapper :
    UiMapper<RatingInput, RatedCardEvent>() {
    override fun mapInput(input: RatingInput) =
        when (input) {
            is RatingInput.Rated -> RatedCardEvent(input.rating)
        }
}
