/*
 * Describes the debug screen's state: the cloud ids to choose from, the residential debug
 * configuration and an SSO sign-in link. Every field has a default, so DebugViewState() alone
 * gives a complete starting state.
 */
package app.debug

import app.valranor.contract.ViewState
import app.debug.autosignin.DebugAutoSignInCredentials
import app.debug.autosignin.FeatureState
import com.galdenix.residential.presentation.location.model.LocationControlModePresentationModel
import residential.debug.ResidentialDebugConfigurationPresentationModel

/**
 * The defaults are fourteen cloud ids in a fixed order, with every boolean flag off. Each
 * FeatureState is Disabled but still carries a value: the cloud environment holds the list's first
 * id, the location mode holds FULL, and the auto sign-in holds its credentials. The SSO link
 * starts empty.
 */
data class DebugViewState(
    val cloudIds: List<String> = listOf(
        "dogfood",
        "beta",
        "gamma",
        "ci",
        "etna",
        "openSyncDogfood",
        "openSyncDev",
        "delta",
        "kappa",
        "iota",
        "tau",
        "theta",
        "thetadev",
        "theta-stage",
    ),
    val residentialDebugConfiguration: ResidentialDebugConfigurationPresentationModel = ResidentialDebugConfigurationPresentationModel(
        isMasterSettingEnabled = false,
        cloudEnvironmentConfigurationState = FeatureState.Disabled("dogfood"),
        overrideAccessTokenConfigurationState = FeatureState.Disabled("access_token"),
        locationControlModeConfiguration = FeatureState.Disabled(LocationControlModePresentationModel.FULL),
        limitedAccessTokenRefreshingEnabled = false,
        isUpsellBasicServiceLevel = false,
        isBelleTraEnabled = false,
        isMiroNexEnabled = false,
        autoSignInState = FeatureState.Disabled(
            DebugAutoSignInCredentials(
                autoSignInUserName = "debug_user",
                autoSignInPassword = "PASSWORD_PLACEHOLDER",
            )
        ),
    ),
    val ssoSignInLink: String = "",
) : ViewState
