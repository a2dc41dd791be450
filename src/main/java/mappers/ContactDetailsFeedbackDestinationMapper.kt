package mappers

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.feedback.navigation.ContactDetailsToSubmittedFeedbackAction
import app.router.navigateSafe
import feedback5.SubmittedUserFeedbackDestination

/**
 * Navigation of the contact-details feedback screen: once the feedback is saved (with or without
 * contact details) the submitted screen is shown; everything else goes to the global mapper.
 */
class ContactDetailsFeedbackDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            is SubmittedUserFeedbackDestination -> SubmittedFeedbackDestination(presentationDestination.isContactInfoProvided)
            else -> globalDestinationMapper.map(presentationDestination)
        }
}

/** Closes a feedback screen by going back to the screen that opened it. */
object FeedbackDoneDestination : NavigationDestination {
    override fun navigate(navController: NavController) {
        navController.popBackStack()
    }
}

/** To the submitted screen, telling it whether the user left contact details. */
data class SubmittedFeedbackDestination(val isContactInfoProvided: Boolean) : NavigationDestination {
    override fun navigate(navController: NavController) {
        navController.navigateSafe(ContactDetailsToSubmittedFeedbackAction(isContactInfoProvided))
    }
}
