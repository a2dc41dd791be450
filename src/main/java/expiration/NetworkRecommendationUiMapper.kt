/*
 * Converts a network recommendation event into the icon and alpha pair that the transition view
 * shows. The result depends only on the event type, and no state is kept between calls.
 */
package expiration

import app.common.mapper2.UiMapper
import app.password.NetworkTransitionUiModel
import com.galdenix.residential.presentation.networkrecommendation.NetworkRecommendationEvent
import com.plumewifi.plume.R

/**
 * Confirmed shows a progress icon at 0.3 alpha; Dismissed and Retried show an arrow at full alpha.
 */
class NetworkRecommendationUiMapper : UiMapper<NetworkRecommendationEvent, NetworkTransitionUiModel>() {
    override fun mapInput(input: NetworkRecommendationEvent): NetworkTransitionUiModel {
        // An event of any other type reaches the else branch and throws
        // NoWhenBranchMatchedException instead of getting a default icon.
        return when (input) {
            is NetworkRecommendationEvent.Confirmed -> NetworkTransitionUiModel(R.drawable.ic_progress_indicator, 0.3f)
            is NetworkRecommendationEvent.Dismissed -> NetworkTransitionUiModel(R.drawable.ic_arrow_right, 1f)
            is NetworkRecommendationEvent.Retried -> NetworkTransitionUiModel(R.drawable.ic_arrow_right, 1f)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
