package com.galdenix.featureconfiguration.data.configuration.userfeedback

import capability.CapabilityDeterminative
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import featurekey.FeatureKey
import feedback4.UserFeedbackFeatureState

internal class UserFeedbackFeatureConfigurationDataModel(
    capabilityDeterminative: CapabilityDeterminative
) : FeatureConfigurationDataModel<UserFeedbackFeatureState>(capabilityDeterminative) {

    private val feedbackFlag = GiveFeedbackEnabledFlag.instance

    /**
     * Overriding this key makes the base class consult the "give_feedback_enabled" cloud flag when
     * it determines capability.
     */
    override val featureDisabledOnCloudKey: FeatureKey
        get() = feedbackFlag

    override suspend fun resolveState(): UserFeedbackFeatureState =
        UserFeedbackFeatureState(
            state = determineCapability(),
            capabilities = capabilities()
        )

    class GiveFeedbackEnabledFlag : FeatureKey(key = "give_feedback_enabled") {

        companion object {

            /**
             * A single shared instance lets every reference use the same key object rather than a
             * new one per access.
             */
            val instance = GiveFeedbackEnabledFlag()
        }
    }
}
