/*
 * Produces the user feedback feature state from the base model's capability results and replaces
 * only the noKey hook, using a shared feedback flag singleton.
 */
package com.galdenix.featureconfiguration.data.configuration.userfeedback

import determinative.IFeatureCapabilityPresentationMapper as CapabilityDeterminative
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.tracking.FeatureKey
import feedback4.UserFeedbackFeatureStateDataModel as UserFeedbackFeatureState

/**
 * Unlike the other models here, this is not a data class, so equality is by identity.
 */
internal class UserFeedbackFeatureConfigurationDataModel(
    capabilityDeterminative: CapabilityDeterminative
) : FeatureConfigurationDataModel<UserFeedbackFeatureState>(capabilityDeterminative) {

    private val feedbackFlag = GiveFeedbackEnabledFlag.instance

    override val noKey: FeatureKey
        get() = feedbackFlag

    override suspend fun resolveState(): UserFeedbackFeatureState =
        UserFeedbackFeatureState(
            state = determineCapability(),
            capabilities = getCapabilities()
        )

    /**
     * Its companion instance is the object that noKey returns.
     */
    class GiveFeedbackEnabledFlag : FeatureKey(key = "give_feedback_enabled") {

        companion object {

            val instance = GiveFeedbackEnabledFlag()
        }
    }
}
