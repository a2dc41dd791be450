/*
 * Converts the residential debug configuration from its presentation model into its UI model. Each
 * feature entry is a FeatureState that becomes a ToggleState on the same enabled or disabled side.
 * Location control mode and auto sign-in values go through a child mapper. The cloud environment
 * and access token override values are cast directly as strings. Plain flags are copied unchanged.
 */
package config.mapping

import app.common.mapper2.UiMapper
import app.debug.autosignin.FeatureState
import app.debug.residential.ResidentialDebugConfigurationUiModel
import app.debug.signin.DebugAutoSignInUiModel
import app.debug.signin.ToggleState
import com.galdenix.residential.ui.location.model.LocationControlModeUiModel
import debug.configuration.DebugConfigurationStatePresentationToUiMapper
import location.mapping.LocationControlModeToUiMapper
import residential.debug.ResidentialDebugConfigurationPresentationModel

class LocationControlConfigDomainToPresentationMapper(
    locationControlModePresentationToUiModelMapper: LocationControlModeToUiMapper,
    debugConfigurationStatePresentationToUiMapper: DebugConfigurationStatePresentationToUiMapper,
    debugAutoSignInPresentationToUiMapper: DebugAutoSignInDataToPresentationMapper
) : UiMapper<ResidentialDebugConfigurationPresentationModel, ResidentialDebugConfigurationUiModel>() {

    private val locationControlModeMapper = locationControlModePresentationToUiModelMapper
    private val debugAutoSignInMapper = debugAutoSignInPresentationToUiMapper

    public override fun mapInput(input: ResidentialDebugConfigurationPresentationModel): ResidentialDebugConfigurationUiModel {
        val locationControlModeConfigurationState: ToggleState<LocationControlModeUiModel> =
            input.locationControlModeConfiguration.toToggleState(locationControlModeMapper)

        val isMasterSettingEnabled = input.isMasterSettingEnabled

        // No mapper is passed here, so the value must already be a String at runtime or the
        // conversion throws.
        val cloudEnvironmentConfigurationState =
            input.cloudEnvironmentConfigurationState.toToggleState<String, String>()

        val overrideAccessTokenConfigurationState =
            input.overrideAccessTokenConfigurationState.toToggleState<String, String>()

        val autoSignInState: ToggleState<DebugAutoSignInUiModel> =
            input.autoSignInState.toToggleState(debugAutoSignInMapper)

        return ResidentialDebugConfigurationUiModel(
            isMasterSettingEnabled = isMasterSettingEnabled,
            cloudEnvironmentConfigurationState = cloudEnvironmentConfigurationState,
            overrideAccessTokenConfigurationState = overrideAccessTokenConfigurationState,
            locationControlMode = locationControlModeConfigurationState,
            limitedAccessTokenRefreshingEnabled = input.limitedAccessTokenRefreshingEnabled,
            isUpsellBasicServiceLevel = input.isUpsellBasicServiceLevel,
            isBelleTraEnabled = input.isBelleTraEnabled,
            isMiroNexEnabled = input.isMiroNexEnabled,
            autoSignInState = autoSignInState
        )
    }

    // Maps the value with the given mapper, or keeps it when it already has the target type
    private inline fun <I : Any, reified O : Any> FeatureState<I>.toToggleState(
        mapper: UiMapper<I, O>? = null
    ): ToggleState<O> {
        // The as? cast binds tighter than the elvis, so a non-null mapper result is used first,
        // then the cast, then the throw. O is reified, so the cast is checked against the real
        // type at runtime. Example: a Disabled entry holding a String with no mapper passes the
        // cast, while a non-String value throws IllegalStateException.
        val mappedValue = mapper?.map(state) ?: state as? O
            ?: throw IllegalStateException(
                "Invalid configuration type: $state or missing mapper: configurationValueDomainToPresentationMapper = $mapper"
            )
        // The value is mapped and checked even when the entry is disabled, so the disabled side
        // still carries it. The when has no else branch, so each FeatureState subtype needs its
        // own branch.
        return when (this) {
            is FeatureState.Enabled -> ToggleState.Enabled(mappedValue)
            is FeatureState.Disabled -> ToggleState.Disabled(mappedValue)
        }
    }
}
