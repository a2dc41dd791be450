package app.feedback.destination

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.navigateSafe
import com.plumewifi.plume.R
import navigation.NegativeFeedbackNavigation

/**
 * Navigation of the negative feedback screen: once the reasons are saved the user goes on to write
 * a comment; everything else goes to the global mapper.
 */
class NegativeDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            NegativeFeedbackNavigation -> NegativeToCustomFeedbackDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /** From the negative reasons to the written comment. */
    object NegativeToCustomFeedbackDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(FeedbackAction(R.id.negativeUserFeedbackFragment_to_customUserFeedbackFragment))
        }
    }
}
