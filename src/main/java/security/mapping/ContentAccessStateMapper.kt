package security.mapping

import uf0.SubmitUserRatingResult as ContentAccessState
import app.common.navigation.PresentationDestination as ContentAccessPresentationState
import app.presentation.destination.HomePresentationDestination.NegativeUserFeedbackPresentationDestination as Disabled
import app.presentation.destination.HomePresentationDestination.PlayStorePresentationDestination as Enabled
import app.mapping4.PresentationMapper

/**
 * Maps content access to presentation: Allowed becomes Enabled, Blocked becomes Disabled.
 */
class ContentAccessStateMapper :
    PresentationMapper<ContentAccessState, ContentAccessPresentationState>() {

    override fun map(
        input: ContentAccessState
    ): ContentAccessPresentationState {
        // No else, so a new ContentAccessState value breaks compilation here until it is mapped.
        return when (input) {
            ContentAccessState.Allowed -> Enabled
            ContentAccessState.Blocked -> Disabled
        }
    }
}
