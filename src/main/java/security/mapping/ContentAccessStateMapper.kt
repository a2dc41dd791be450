/*
 * Maps a rating submission result to a navigation destination: Allowed goes to the Play Store
 * destination and Blocked goes to the negative-feedback destination.
 */
package security.mapping

import uf0.SubmitUserRatingResult
import app.common.navigation.PresentationDestination as ContentAccessPresentationState
import app.presentation.destination.HomePresentationDestination.NegativeUserFeedbackPresentationDestination as Disabled
import app.presentation.destination.HomePresentationDestination.PlayStorePresentationDestination as Enabled
import app.mapping4.PresentationMapper

class ContentAccessStateMapper :
    PresentationMapper<SubmitUserRatingResult, ContentAccessPresentationState>() {

    override fun map(
        input: SubmitUserRatingResult
    ): ContentAccessPresentationState {
        // No else, so a new SubmitUserRatingResult value breaks compilation here until it is mapped.
        return when (input) {
            // Enabled and Disabled are import aliases for those two destination objects, not state
            // flags, and ContentAccessPresentationState is an alias of PresentationDestination.
            SubmitUserRatingResult.Allowed -> Enabled
            SubmitUserRatingResult.Blocked -> Disabled
        }
    }
}
