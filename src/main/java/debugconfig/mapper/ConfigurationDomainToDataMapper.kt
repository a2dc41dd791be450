/*
 * Converts the domain debug configuration back into its stored form, mirroring
 * ConfigurationDataToDomainMapper. Plain flags are copied unchanged. Each FeatureToggleState field
 * becomes a ConfigurationState: Disabled turns into DefaultValue and Enabled into OverriddenValue,
 * and the state inside is carried over. Location control mode values go through toData, and auto
 * sign-in values go through map on the injected mappers, before being wrapped.
 */
package debugconfig.mapper

import app.location.mapper.LocationControlModeDomainToDataMapper
import app.location.mapper.ModelPairToDataMapper
import configuration.ConfigurationState
import configurationstatemapper.DebugConfigurationStateDomainToDataMapper
import util.reflect.DataMapper
import app.config.residential.ResidentialDebugConfigurationDataModel
import app.debug.config.ResidentialDebugConfigurationDomainModel
import app.debug2.FeatureToggleState

/**
 * The two mappers kept as properties handle the only fields whose inner value is converted between
 * layers. Cloud environment and access token values are passed across as they are.
 */
class ConfigurationDomainToDataMapper(
    debugConfigurationStateDomainToDataMapper: DebugConfigurationStateDomainToDataMapper,
    private val locationControlModeDomainToDataMapper: LocationControlModeDomainToDataMapper,
    private val debugAutoSignInDomainToDataMapper: ModelPairToDataMapper
) : DataMapper<ResidentialDebugConfigurationDomainModel, ResidentialDebugConfigurationDataModel>() {
    /**
     * The tag mapping mirrors the other direction. A stored OverriddenValue read as Enabled is
     * written back as OverriddenValue, and a DefaultValue read as Disabled is written back as
     * DefaultValue, so the override flag survives a round trip. Each when lists both
     * FeatureToggleState cases with no else, so adding a case breaks compilation here first.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun mapToData(input: ResidentialDebugConfigurationDomainModel): ResidentialDebugConfigurationDataModel =
        ResidentialDebugConfigurationDataModel(
            isMasterSettingEnabled = input.isMasterSettingEnabled,
            cloudEnvironmentConfigurationState = when (val featureToggleState = input.cloudEnvironmentConfigurationState) {
                is FeatureToggleState.Disabled -> ConfigurationState.DefaultValue(
                    value = featureToggleState.state
                )

                is FeatureToggleState.Enabled -> ConfigurationState.OverriddenValue(
                    value = featureToggleState.state
                )
            },
            locationControlModeConfiguration = when (val featureToggleState = input.locationControlModeConfiguration) {
                is FeatureToggleState.Disabled -> ConfigurationState.DefaultValue(
                    value = locationControlModeDomainToDataMapper.toData(featureToggleState.state)
                )

                is FeatureToggleState.Enabled -> ConfigurationState.OverriddenValue(
                    value = locationControlModeDomainToDataMapper.toData(featureToggleState.state)
                )
            },
            limitedAccessTokenRefreshingEnabled = input.limitedAccessTokenRefreshingEnabled,
            overrideAccessTokenConfigurationState = when (val featureToggleState = input.overrideAccessTokenConfigurationState) {
                is FeatureToggleState.Disabled -> ConfigurationState.DefaultValue(
                    value = featureToggleState.state
                )

                is FeatureToggleState.Enabled -> ConfigurationState.OverriddenValue(
                    value = featureToggleState.state
                )
            },
            isUpsellBasicServiceLevel = input.isUpsellBasicServiceLevel,
            isBelleTraEnabled = input.isBelleTraEnabled,
            isTorreNixMiroNexEnabled = input.isTorreNixMiroNexEnabled,
            autoSignInState = when (val featureToggleState = input.autoSignInState) {
                is FeatureToggleState.Disabled -> ConfigurationState.DefaultValue(
                    value = debugAutoSignInDomainToDataMapper.map(featureToggleState.state)
                )

                is FeatureToggleState.Enabled -> ConfigurationState.OverriddenValue(
                    value = debugAutoSignInDomainToDataMapper.map(featureToggleState.state)
                )
            }
        )
}
