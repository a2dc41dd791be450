/*
 * Configuration model for the account feature. It also implements ConfigurableFeature. The
 * presentation mapper goes to the base class, manage_account_enabled serves as its noKey, and each
 * call to resolveState builds an AccountFeatureStateDataModel from determineCapability() and
 * getCapabilities().
 */
package com.galdenix.featureconfiguration.data.configuration.account.model

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import account.feature.AccountFeatureStateDataModel
import configurable.ConfigurableFeature
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.tracking.FeatureKey

data class AccountFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper,
) : FeatureConfigurationDataModel<AccountFeatureStateDataModel>(capabilityDeterminative),
    ConfigurableFeature {

    /**
     * This key object is the only feature key this model declares. Changing its string changes
     * which key this feature is tracked or looked up under.
     */
    override val noKey: FeatureKey = ManageAccountEnabledKey

    object ManageAccountEnabledKey : FeatureKey("manage_account_enabled")

    override suspend fun resolveState() = AccountFeatureStateDataModel(
        state = determineCapability(),
        capabilities = getCapabilities(),
    )
}
