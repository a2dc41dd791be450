package mappers

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import feedback5.SubmittedUserFeedbackDestination

/**
 * Navigation of the contact-details feedback screen: once the feedback is saved (with or without
 * contact details) the screen is left; everything else goes to the global mapper.
 */
class ContactDetailsFeedbackDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            is SubmittedUserFeedbackDestination -> FeedbackDoneDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
}

/** Closes a feedback screen by going back to the screen that opened it. */
object FeedbackDoneDestination : NavigationDestination {
    override fun navigate(navController: NavController) {
        navController.popBackStack()
    }
}
