/*
 * Maps a feature configuration model to a FeatureCapabilityState by combining a debug override, a
 * cloud boolean flag, a subscription eligibility check, a partner deep-link setting, the current
 * location's service level and the model's concrete type. mapFeatureConfigurationAsync produces
 * that state, and mapAll takes such a state and trims the list from defaultCapabilities down to
 * what is visible in it. Subclasses supply the capability list by overriding defaultCapabilities.
 * The state decision reads the location flow through isBasicService on every call, so it suspends
 * until that flow emits.
 */
package com.galdenix.featureconfiguration.data.featuredeterminative

import cloudconfig.CloudConfigurationAccessor
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import locationsource.CurrentLocationSource
import featurecapability.DisabledHiddenCapability
import featurecapability.FeatureCapabilityResolver
import featurecapability.UnsupportedHiddenCapability
import com.galdenix.featureconfiguration.data.configuration.basic.model.BasicModeFeatureConfigurationDataModel as BasicFeatureConfigurationDataModel
import com.galdenix.featureconfiguration.data.configuration.flex.GalveTixConfigurationDataModel as FlexFeatureConfigurationDataModel
import app.speedtest2.SpeedtestCapabilities
import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StatefulItem
import app.security.eligibility.SubscriptionEligibilityChecker
import kotlinx.coroutines.flow.first
import determinative.IFeatureCapabilityPresentationMapper
import wifi.deeplink.DeepLinkConfigProvider

open class FeatureStateCapabilityDeterminative(
    private val debugFeatureStateConfigurationAccessor: SpeedtestCapabilities,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val hardwareCapabilitySource: SubscriptionEligibilityChecker,
    private val partnerEnvironmentConfigurationAccessor: DeepLinkConfigProvider,
    private val currentLocationSource: CurrentLocationSource,
    private val featureCapabilityResolver: FeatureCapabilityResolver,
) : IFeatureCapabilityPresentationMapper {

    /**
     * Final, so subclasses can change the result only through defaultCapabilities; with the
     * default empty list, every state yields an empty collection.
     */
    final override fun mapAll(userType: FeatureCapabilityState): Collection<FeatureCapability> =
        defaultCapabilities().filterByState(userType)

    open fun defaultCapabilities(): Collection<FeatureCapability> = emptyList()

    override suspend fun <FeatureState : StatefulItem> mapFeatureConfigurationAsync(
        model: FeatureConfigurationDataModel<out FeatureState>,
    ): FeatureCapabilityState = mapFeatureConfigurationSync(model)

    // The debug override turns the check on regardless of both keys.
    fun isEnabled(firstKey: Boolean, secondKey: Boolean): Boolean =
        debugFeatureStateConfigurationAccessor.isEnabled || (firstKey && secondKey)

    /**
     * Only the first emitted location is used; a null location or a null service level compares
     * unequal to BASIC and gives false.
     */
    suspend fun isBasicService(): Boolean =
        ServiceLevelStatusDataModel.BASIC == currentLocationSource.get()
            .first()?.serviceLevelStatusDataModel

    private suspend fun <FeatureState : StatefulItem> mapFeatureConfigurationSync(
        model: FeatureConfigurationDataModel<out FeatureState>,
    ): FeatureCapabilityState {
        // The NoKey sentinel means the model has no cloud flag, so it counts as on.
        val sessionKey = when (model.noKey) {
            FeatureConfigurationDataModel.NoKey -> true
            else -> cloudConfigurationAccessor.getBoolean(model.noKey)
        }
        val capabilityEnabled = when (model.defaultKey) {
            // The DefaultKeyProvider sentinel skips the eligibility check and counts as eligible.
            FeatureConfigurationDataModel.DefaultKeyProvider -> true
            else -> hardwareCapabilitySource.checkEligibility(model.defaultKey)
        }
        val hardwareCapability = isEnabled(sessionKey, capabilityEnabled)
        val isCloudKeyEnabled = when (model.noKey) {
            FeatureConfigurationDataModel.NoKey -> true
            else -> cloudConfigurationAccessor.getBoolean(model.noKey)
        }
        // These test the model's concrete type, not the device's location.
        val isFlexLocation = model is FlexFeatureConfigurationDataModel
        val isBasicFeature = model is BasicFeatureConfigurationDataModel
        val isPartnerEnvironmentEnabled = partnerEnvironmentConfigurationAccessor.config.isEnabled()
        val isBasicService = isBasicService()

        return when {
            // && binds tighter than ||, so this reads !hardwareCapability || (partner && basic &&
            // !flex). Example: an eligible non-flex model with partner on at a basic-service
            // location gives UnavailableState.
            !hardwareCapability || (
                isPartnerEnvironmentEnabled &&
                    isBasicService
            ) && !isFlexLocation -> {
                FeatureCapabilityState.UnavailableState
            }

            // Reached only with hardware capability. Partner-and-basic gating, or the debug
            // override, leaves a flex model at Disabled.
            isEnabled(
                isPartnerEnvironmentEnabled,
                isBasicService,
            ) && isFlexLocation -> {
                FeatureCapabilityState.Disabled
            }

            // Basic-mode models are UnavailableState here both when a fresh read of the partner
            // configuration is off and when the cached partner flag is on.
            !partnerEnvironmentConfigurationAccessor.config.isEnabled() &&
                    isBasicFeature || isPartnerEnvironmentEnabled &&
                    isBasicFeature -> {
                FeatureCapabilityState.UnavailableState
            }

            // Example: with partner off, a model that is neither basic nor flex, at a
            // basic-service location with its cloud flag on, passes every earlier branch and gives
            // DisabledState.
            isBasicService && isCloudKeyEnabled -> {
                FeatureCapabilityState.DisabledState
            }

            else -> {
                FeatureCapabilityState.Disabled
            }
        }
    }

    /**
     * UnavailableState hides every capability, and DisabledState and UnsupportedState each drop
     * only their own hidden-capability type. Disabled returns the receiver itself unchanged.
     */
    private fun Collection<FeatureCapability>.filterByState(
        userType: FeatureCapabilityState,
    ): Collection<FeatureCapability> = when (userType) {
        FeatureCapabilityState.UnavailableState -> emptyList()
        FeatureCapabilityState.DisabledState -> filterNot { feature ->
            feature is DisabledHiddenCapability
        }

        FeatureCapabilityState.UnsupportedState -> filterNot { feature ->
            feature is UnsupportedHiddenCapability
        }

        FeatureCapabilityState.Disabled -> this
    }
}
