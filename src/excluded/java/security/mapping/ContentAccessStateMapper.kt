package security.mapping

import contentaccess.domain.ContentAccessState
import contentaccess.presentation.ContentAccessPresentationState
import contentaccess.presentation.ContentAccessPresentationState.Disabled
import contentaccess.presentation.ContentAccessPresentationState.Enabled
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
