/*
 * Converts the stored debug configuration into its domain form, field by field. Plain flags are
 * copied unchanged. Each of the four ConfigurationState fields becomes a FeatureToggleState: a
 * default value turns into Disabled and an overridden value into Enabled, and the wrapped value is
 * kept. Location control mode and auto sign-in values also pass through their injected mappers
 * before being wrapped. ConfigurationDomainToDataMapper in the same package performs the reverse
 * translation.
 */
package debugconfig.mapper

import app.location.mapper.DataPairToModelMapper
import app.location.mapper.LocationControlModeDataToDomainMapper
import configuration.ConfigurationState
import configurationstatemapper.DebugConfigurationStateDataToDomainMapper
import app.config.residential.ResidentialDebugConfigurationDataModel
import app.debug.config.ResidentialDebugConfigurationDomainModel
import mapper.DomainMapper
import app.debug2.FeatureToggleState

/**
 * Only the location control mode and auto sign-in mappers are kept as properties. map uses them
 * for the inner values of those two fields, while the cloud environment and access token values
 * are carried across without conversion.
 */
class ConfigurationDataToDomainMapper(
    debugConfigurationStateDataToDomainMapper: DebugConfigurationStateDataToDomainMapper,
    private val locationControlModeDataToDomainMapper: LocationControlModeDataToDomainMapper,
    private val debugAutoSignInDataToDomainMapper: DataPairToModelMapper
) : DomainMapper<ResidentialDebugConfigurationDataModel, ResidentialDebugConfigurationDomainModel>() {
    /**
     * The toggle state depends only on the wrapper, never on the value inside. For example, an
     * overridden location control mode becomes Enabled holding the converted mode, and the same
     * mode left at its default becomes Disabled. The when expressions have no else branch, so a
     * new ConfigurationState case stops compilation here until it is handled. The four two-way
     * branches are what the suppressed complexity rule counts.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun map(input: ResidentialDebugConfigurationDataModel): ResidentialDebugConfigurationDomainModel =
        ResidentialDebugConfigurationDomainModel(
            isMasterSettingEnabled = input.isMasterSettingEnabled,
            cloudEnvironmentConfigurationState = when (val configurationState = input.cloudEnvironmentConfigurationState) {
                is ConfigurationState.DefaultValue -> FeatureToggleState.Disabled(
                    configuration = configurationState.value
                )

                is ConfigurationState.OverriddenValue -> FeatureToggleState.Enabled(
                    configuration = configurationState.value
                )
            },
            locationControlModeConfiguration = when (val configurationState = input.locationControlModeConfiguration) {
                is ConfigurationState.DefaultValue -> FeatureToggleState.Disabled(
                    configuration = locationControlModeDataToDomainMapper.toDomain(configurationState.value)
                )

                is ConfigurationState.OverriddenValue -> FeatureToggleState.Enabled(
                    configuration = locationControlModeDataToDomainMapper.toDomain(configurationState.value)
                )
            },
            limitedAccessTokenRefreshingEnabled = input.limitedAccessTokenRefreshingEnabled,
            overrideAccessTokenConfigurationState = when (val configurationState = input.overrideAccessTokenConfigurationState) {
                is ConfigurationState.DefaultValue -> FeatureToggleState.Disabled(
                    configuration = configurationState.value
                )

                is ConfigurationState.OverriddenValue -> FeatureToggleState.Enabled(
                    configuration = configurationState.value
                )
            },
            isUpsellBasicServiceLevel = input.isUpsellBasicServiceLevel,
            isBelleTraEnabled = input.isBelleTraEnabled,
            isTorreNixMiroNexEnabled = input.isTorreNixMiroNexEnabled,
            autoSignInState = when (val configurationState = input.autoSignInState) {
                is ConfigurationState.DefaultValue -> FeatureToggleState.Disabled(
                    configuration = debugAutoSignInDataToDomainMapper.toDomain(configurationState.value)
                )

                is ConfigurationState.OverriddenValue -> FeatureToggleState.Enabled(
                    configuration = debugAutoSignInDataToDomainMapper.toDomain(configurationState.value)
                )
            }
        )
}
