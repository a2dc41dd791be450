package expiration

import app.common.mapper2.UiMapper
import app.password.NetworkTransitionUiModel
import com.galdenix.residential.presentation.networkrecommendation.NetworkRecommendationEvent
import com.plumewifi.plume.R

/**
 * Confirmed shows a progress icon at 0.3 alpha; Dismissed and Retried show an arrow at full alpha.
 */
class NetworkRecommendationUiMapper : UiMapper() {
    override fun mapInput(input: Any?): Any {
        val input = input as NetworkRecommendationEvent
        val networkTransitionUiModel = when (input) {
            is NetworkRecommendationEvent.Confirmed -> NetworkTransitionUiModel(iconResourceId = R.drawable.ic_progress_indicator, alpha = 0.3f)
            is NetworkRecommendationEvent.Dismissed -> NetworkTransitionUiModel(iconResourceId = R.drawable.ic_arrow_right, alpha = 1f)
            NetworkRecommendationEvent.Retried -> NetworkTransitionUiModel(iconResourceId = R.drawable.ic_arrow_right, alpha = 1f)
            else -> throw NoWhenBranchMatchedException()
        }
        return networkTransitionUiModel
    }
}
