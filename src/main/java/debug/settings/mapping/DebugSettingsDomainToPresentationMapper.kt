/*
 * Converts a residential debug configuration from its domain model into its presentation model.
 * map copies the plain flags across and sends each toggle-wrapped setting through
 * toPresentationState, which converts the wrapped value and rebuilds the matching Enabled or
 * Disabled state in the presentation type. The location control mode and auto sign-in values are
 * converted by injected mappers, while the cloud environment and override access token values are
 * strings passed through by a cast. A value that neither a mapper nor the cast can convert makes
 * map throw IllegalStateException.
 */
package debug.settings.mapping

import app.converter.ToDomainConverter as DebugAutoSignInDomainToPresentationMapper
import app.converter.DebugConfigurationStateDomainToPresentationMapper
import app.debug.config.ResidentialDebugConfigurationDomainModel
import app.debug2.FeatureToggleState
import app.debug.autosignin.FeatureState
import app.mapping4.PresentationMapper
import location.mapping.LocationControlModeDomainToPresentationMapper
import residential.debug.ResidentialDebugConfigurationPresentationModel

class DebugSettingsDomainToPresentationMapper(
    debugConfigurationStateDomainToPresentationMapper: DebugConfigurationStateDomainToPresentationMapper,
    private val locationControlModeDomainToPresentationMapper: LocationControlModeDomainToPresentationMapper,
    private val debugAutoSignInDomainToPresentationMapper: DebugAutoSignInDomainToPresentationMapper
) : PresentationMapper<
        ResidentialDebugConfigurationDomainModel,
        ResidentialDebugConfigurationPresentationModel
        >() {

    override fun map(input: ResidentialDebugConfigurationDomainModel): ResidentialDebugConfigurationPresentationModel {
        val isMasterSettingEnabled = input.isMasterSettingEnabled
        // With no mapper, the String type arguments make the helper cast the domain value to
        // String, so a non-String value here throws.
        val cloudEnvironmentConfigurationState =
            toPresentationState<String, String>(
                input.cloudEnvironmentConfigurationState
            )
        // The type arguments are inferred from the injected mapper, whose toPresentation result
        // becomes the wrapped value.
        val locationControlModeConfiguration =
            toPresentationState(
                input.locationControlModeConfiguration,
                locationControlModeDomainToPresentationMapper
            )
        val overrideAccessTokenConfigurationState =
            toPresentationState<String, String>(
                input.overrideAccessTokenConfigurationState
            )
        return ResidentialDebugConfigurationPresentationModel(
            isMasterSettingEnabled = isMasterSettingEnabled,
            cloudEnvironmentConfigurationState = cloudEnvironmentConfigurationState,
            overrideAccessTokenConfigurationState,
            locationControlModeConfiguration = locationControlModeConfiguration,
            limitedAccessTokenRefreshingEnabled = input.limitedAccessTokenRefreshingEnabled,
            isUpsellBasicServiceLevel = input.isUpsellBasicServiceLevel,
            isBelleTraEnabled = input.isBelleTraEnabled,
            isMiroNexEnabled = input.isTorreNixMiroNexEnabled,
            autoSignInState = toPresentationState(
                input.autoSignInState, debugAutoSignInDomainToPresentationMapper
            )
        )
    }

    // Uses the mapper when one is given, otherwise the value must already have the presentation type
    private inline fun <D : Any, reified P> toPresentationState(
        state: FeatureToggleState<D>,
        configurationValueDomainToPresentationMapper: PresentationMapper<D, P>? = null
    ): FeatureState<P> {
        // The mapper is tried first and the cast second, so the cast runs when the mapper is
        // absent or returns null. P is reified because the as? P check must happen at runtime. For
        // example, with no mapper, P = String and a domain value "x", the value is "x".
        val value = configurationValueDomainToPresentationMapper?.toPresentation(state.state)
            ?: state.state as? P
            ?: throw IllegalStateException(
                "Invalid configuration type: ${state.state} or missing mapper: " +
                    "configurationValueDomainToPresentationMapper = $configurationValueDomainToPresentationMapper"
            )
        // Only the wrapped value changes type; the enabled or disabled state carries over
        // unchanged, and these two branches cover every case because the when has no else.
        return when (state) {
            is FeatureToggleState.Disabled -> FeatureState.Disabled(value)
            is FeatureToggleState.Enabled -> FeatureState.Enabled(value)
        }
    }
}
