/*
 * Supplies the in-app review state by wrapping the inherited capability decision and capability
 * list in an InAppReviewFeatureState, with noKey set to the app_rating_enabled key.
 */
package com.galdenix.featureconfiguration.data.configuration.inappreview

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.tracking.FeatureKey
import app.inappreview.InAppReviewFeatureState

/**
 * Unlike the sibling models, defaultKey is not overridden, so the base class value applies.
 */
class InAppReviewFeatureConfigurationDataModel(
    capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<InAppReviewFeatureState>(capabilityDeterminative) {

    private val appRatingKey = AppRatingEnabledKey

    override val noKey: FeatureKey
        get() = appRatingKey

    override suspend fun resolveState(): InAppReviewFeatureState {
        return InAppReviewFeatureState(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }

    object AppRatingEnabledKey : FeatureKey("app_rating_enabled")
}
