/*
 * Copies the four learn-more URL strings from the domain model into the presentation model one
 * field to one field, with no checking or rewriting of the values. The domain type is imported
 * under a shorter alias, and that alias is the name the generic parameters use.
 */
package com.galdenix.residential.presentation.membership.mapper

import app.mapping4.PresentationMapper
import app.subscription2.SubscriptionLearnMoreUrlsDomainModel as SubscriptionLearnMoreUrls
import com.galdenix.residential.presentation.membership.model.SubscriptionLearnMoreUrlsPresentationModel

class SubscriptionLearnMoreUrlsDomainToPresentationMapper :
    PresentationMapper<SubscriptionLearnMoreUrls, SubscriptionLearnMoreUrlsPresentationModel>() {

    override fun map(input: SubscriptionLearnMoreUrls): SubscriptionLearnMoreUrlsPresentationModel {
        return SubscriptionLearnMoreUrlsPresentationModel(
            renewalAndPaymentsUrl = input.renewalAndPaymentsUrl,
            motionDetectionUrl = input.motionDetectionUrl,
            buildInOnlineSecurityUrl = input.buildInOnlineSecurityUrl,
            personalizedControlsUrl = input.personalizedControlsUrl
        )
    }
}
