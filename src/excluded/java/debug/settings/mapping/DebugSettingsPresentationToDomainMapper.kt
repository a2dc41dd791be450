package debug.settings.mapping

import app.converter.DebugAutoSignInPresentationToDomainMapper
import app.converter.DebugConfigurationStatePresentationToDomainMapper
import app.debug.config.ResidentialDebugConfigurationDomainModel
import debug.configuration.domain.DebugConfigurationStateDomainModel
import debug.configuration.presentation.DebugConfigurationStatePresentationModel
import mapper.DomainMapper
import location.mapping.LocationControlModePresentationToDomainMapper
import residential.debug.ResidentialDebugConfigurationPresentationModel

/**
 * The configuration state mapper parameter is not stored or used here.
 */
class DebugSettingsPresentationToDomainMapper(
    debugConfigurationStatePresentationToDomainMapper: DebugConfigurationStatePresentationToDomainMapper,
    val locationControlModePresentationToDomainMapper: LocationControlModePresentationToDomainMapper,
    val debugAutoSignInPresentationToDomainMapper: DebugAutoSignInPresentationToDomainMapper
) : DomainMapper<
        ResidentialDebugConfigurationPresentationModel,
        ResidentialDebugConfigurationDomainModel
        >() {

    // Inverse of the domain to presentation mapping; throws IllegalStateException when a state
    // value can be neither mapped nor cast to its domain type.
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
            isTorreNixMiroNexEnabled = input.isTorreNixMiroNexEnabled,
            autoSignInState = toDomainState(
                input.autoSignInState, debugAutoSignInPresentationToDomainMapper
            )
        )
    }

    // Uses the mapper when one is given, otherwise the value must already have the domain type
    private inline fun <P, reified D> toDomainState(
        state: DebugConfigurationStatePresentationModel<P>,
        configurationValuePresentationToDomainMapper: DomainMapper<P, D>? = null
    ): DebugConfigurationStateDomainModel<D> {
        // A null from the mapper falls through to the cast, so a mapper that returns null for a
        // value still fails here unless that value is already of type D.
        val value = configurationValuePresentationToDomainMapper?.toDomain(state.value)
            ?: state.value as? D
            ?: throw IllegalStateException(
                "Invalid configuration type: ${state.value} or missing mapper: " +
                    "configurationValuePresentationToDomainMapper = $configurationValuePresentationToDomainMapper"
            )
        // Keeps the Default or Custom kind of each state while converting only its value.
        return when (state) {
            is DebugConfigurationStatePresentationModel.Default -> DebugConfigurationStateDomainModel.Default(value)
            is DebugConfigurationStatePresentationModel.Custom -> DebugConfigurationStateDomainModel.Custom(value)
        }
    }
}
