package app.membership.mapper

import app.common.mapper2.UiMapper
import com.galdenix.residential.presentation.membership.model.SubscriptionLearnMoreUrlsPresentationModel
import membership.SubscriptionLearnMoreUrlsUiModel

/**
 * Copies the four learn-more URLs from the presentation model into the UI model field by field,
 * with no change to any value.
 */
class SubscriptionLearnMoreUrlsMapper :
    UiMapper<SubscriptionLearnMoreUrlsPresentationModel, SubscriptionLearnMoreUrlsUiModel>() {
    override fun mapInput(input: SubscriptionLearnMoreUrlsPresentationModel): SubscriptionLearnMoreUrlsUiModel {
        return SubscriptionLearnMoreUrlsUiModel(
            renewalAndPaymentsUrl = input.renewalAndPaymentsUrl,
            motionDetectionUrl = input.motionDetectionUrl,
            buildInOnlineSecurityUrl = input.buildInOnlineSecurityUrl,
            personalizedControlsUrl = input.personalizedControlsUrl
        )
    }
}
