package debug.settings.mapping

import app.converter.ToDataConverter as DebugAutoSignInPresentationToDomainMapper
import app.converter.DebugConfigurationStatePresentationToDomainMapper
import app.debug.config.ResidentialDebugConfigurationDomainModel
import app.debug2.FeatureToggleState
import app.debug.autosignin.FeatureState
import mapper.DomainMapper
import location.mapping.LocationControlModePresentationToDomainMapper
import residential.debug.ResidentialDebugConfigurationPresentationModel

class DebugSettingsPresentationToDomainMapper(
    debugConfigurationStatePresentationToDomainMapper: DebugConfigurationStatePresentationToDomainMapper,
    val locationControlModePresentationToDomainMapper: LocationControlModePresentationToDomainMapper,
    val debugAutoSignInPresentationToDomainMapper: DebugAutoSignInPresentationToDomainMapper
) : DomainMapper<
        ResidentialDebugConfigurationPresentationModel,
        ResidentialDebugConfigurationDomainModel
        >() {

    override fun map(input: ResidentialDebugConfigurationPresentationModel): ResidentialDebugConfigurationDomainModel {
        return ResidentialDebugConfigurationDomainModel(
            isMasterSettingEnabled = input.isMasterSettingEnabled,
            cloudEnvironmentConfigurationState = toDomainState<String, String>(
                input.cloudEnvironmentConfigurationState
            ),
            locationControlModeConfiguration = toDomainState(
                input.locationControlModeConfiguration,
                locationControlModePresentationToDomainMapper
            ),
            limitedAccessTokenRefreshingEnabled = input.limitedAccessTokenRefreshingEnabled,
            overrideAccessTokenConfigurationState = toDomainState<String, String>(
                input.overrideAccessTokenConfigurationState
            ),
            isUpsellBasicServiceLevel = input.isUpsellBasicServiceLevel,
            isBelleTraEnabled = input.isBelleTraEnabled,
            isTorreNixMiroNexEnabled = input.isMiroNexEnabled,
            autoSignInState = toDomainState(
                input.autoSignInState, debugAutoSignInPresentationToDomainMapper
            )
        )
    }

    // Uses the mapper when one is given, otherwise the value must already have the domain type
    private inline fun <P : Any, reified D : Any> toDomainState(
        state: FeatureState<P>,
        configurationValuePresentationToDomainMapper: DomainMapper<P, D>? = null
    ): FeatureToggleState<D> {
        // The mapper result is used when present; otherwise the value is cast to D, which is
        // reified so the as? check runs at runtime. Because D is bounded by Any, a null wrapped
        // value never passes the cast and reaches the exception.
        val value = configurationValuePresentationToDomainMapper?.toDomain(state.state)
            ?: state.state as? D
            ?: throw IllegalStateException(
                "Invalid configuration type: ${state.state} or missing mapper: " +
                    "configurationValuePresentationToDomainMapper = $configurationValuePresentationToDomainMapper"
            )
        // A Disabled presentation state stays Disabled in the domain and Enabled stays Enabled;
        // only the value is converted.
        return when (state) {
            is FeatureState.Disabled -> FeatureToggleState.Disabled(value)
            is FeatureState.Enabled -> FeatureToggleState.Enabled(value)
        }
    }
}
