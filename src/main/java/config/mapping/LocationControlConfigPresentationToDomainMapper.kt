/*
 * Converts the residential debug configuration back from its UI model into its presentation model,
 * the reverse of the domain-to-presentation mapper. Each ToggleState becomes a FeatureState on the
 * same enabled or disabled side. Location control mode and auto sign-in values go through their
 * child mappers. The cloud environment and access token override strings are cast through
 * unchanged. Boolean flags are copied as they are.
 */
package config.mapping

import app.debug.autosignin.DebugAutoSignInCredentials
import app.debug.autosignin.FeatureState
import app.debug.residential.ResidentialDebugConfigurationUiModel
import app.debug.signin.ToggleState
import app.mapping4.PresentationMapper
import com.galdenix.residential.presentation.location.model.LocationControlModePresentationModel
import debug.configuration.DebugConfigurationStateUiToPresentationMapper
import location.mapping.LocationControlModeToPresentationMapper
import residential.debug.ResidentialDebugConfigurationPresentationModel

class LocationControlConfigPresentationToDomainMapper(
    locationControlModeUiToPresentationModelMapper: LocationControlModeToPresentationMapper,
    debugConfigurationStateUiToPresentationMapper: DebugConfigurationStateUiToPresentationMapper,
    debugAutoSignInUiToPresentationMapper: DebugAutoSignInPresentationToDataMapper
) : PresentationMapper<ResidentialDebugConfigurationUiModel, ResidentialDebugConfigurationPresentationModel>() {
    private val locationControlModeUiMapper = locationControlModeUiToPresentationModelMapper
    private val debugAutoSignInUiMapper = debugAutoSignInUiToPresentationMapper

    override fun map(input: ResidentialDebugConfigurationUiModel): ResidentialDebugConfigurationPresentationModel {

        val isMasterSettingEnabled = input.isMasterSettingEnabled
        // Entries are converted in this order, so the first one whose value neither maps nor casts
        // is the one that throws.
        val cloudEnvironmentConfigurationState =
            input.cloudEnvironmentConfigurationState.toFeatureState<String, String>()
        val locationControlModeConfigurationState: FeatureState<LocationControlModePresentationModel> =
            input.locationControlMode.toFeatureState(locationControlModeUiMapper)
        val overrideAccessTokenConfigurationState =
            input.overrideAccessTokenConfigurationState.toFeatureState<String, String>()

        val autoSignInState: FeatureState<DebugAutoSignInCredentials> =
            input.autoSignInState.toFeatureState(debugAutoSignInUiMapper)

        return ResidentialDebugConfigurationPresentationModel(
            isMasterSettingEnabled = isMasterSettingEnabled,
            cloudEnvironmentConfigurationState = cloudEnvironmentConfigurationState,
            overrideAccessTokenConfigurationState = overrideAccessTokenConfigurationState,
            locationControlModeConfiguration = locationControlModeConfigurationState,
            limitedAccessTokenRefreshingEnabled = input.limitedAccessTokenRefreshingEnabled,
            isUpsellBasicServiceLevel = input.isUpsellBasicServiceLevel,
            isBelleTraEnabled = input.isBelleTraEnabled,
            isMiroNexEnabled = input.isMiroNexEnabled,
            autoSignInState = autoSignInState
        )
    }

    // Maps the value with the given mapper, or keeps it when it already has the target type
    private inline fun <I : Any, reified O : Any> ToggleState<I>.toFeatureState(
        mapper: PresentationMapper<I, O>? = null
    ): FeatureState<O> {
        // This uses the same fallback chain as its counterpart: a non-null mapper result wins,
        // otherwise the value is cast to the reified O. If both fail, an IllegalStateException
        // names the value and the mapper.
        val mappedValue = mapper?.map(state) ?: state as? O
            ?: throw IllegalStateException(
                "Invalid configuration type: $state or missing mapper: configurationValueDomainToPresentationMapper = $mapper"
            )
        // Enabled stays Enabled and Disabled stays Disabled, each carrying the converted value, so
        // a disabled entry keeps its value.
        return when (this) {
            is ToggleState.Enabled -> FeatureState.Enabled(mappedValue)
            is ToggleState.Disabled -> FeatureState.Disabled(mappedValue)
        }
    }
}
