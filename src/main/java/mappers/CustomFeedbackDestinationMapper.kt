package mappers

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import navigation.CustomFeedbackNavigation

/**
 * Navigation of the custom feedback screen: once the written feedback is saved the screen is left;
 * everything else goes to the global mapper.
 */
class CustomFeedbackDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            CustomFeedbackNavigation -> FeedbackDoneDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
}
