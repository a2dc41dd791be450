package app.feedback.destination

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.navigateSafe
import com.plumewifi.plume.R
import navigation.PositiveFeedbackDoneDestination

/**
 * Navigation of the positive feedback screen: once the reasons are saved the user goes on to write
 * a comment; everything else goes to the global mapper.
 */
class PositiveDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            PositiveFeedbackDoneDestination -> PositiveToCustomFeedbackDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /** From the positive reasons to the written comment. */
    object PositiveToCustomFeedbackDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(FeedbackAction(R.id.positiveUserFeedbackFragment_to_customUserFeedbackFragment))
        }
    }
}
