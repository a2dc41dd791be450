package mappers

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.feedback.destination.FeedbackAction
import app.router.navigateSafe
import com.plumewifi.plume.R
import navigation.CustomFeedbackNavigation

/**
 * Navigation of the custom feedback screen: once the written feedback is saved the user is asked for
 * contact details; everything else goes to the global mapper.
 */
class CustomFeedbackDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            CustomFeedbackNavigation -> CustomToContactDetailsFeedbackDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
}

/** From the written comment to the contact-details step. */
object CustomToContactDetailsFeedbackDestination : NavigationDestination {
    override fun navigate(navController: NavController) {
        navController.navigateSafe(FeedbackAction(R.id.customUserFeedbackFragment_to_contactDetailsUserFeedbackFragment))
    }
}
