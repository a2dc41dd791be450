/*
 * SSO sign-in view state that defaults to visible, with a default-constructed configuration model.
 */
package di2

import app.valranor.contract.ViewState
import app.auth.model.SsoSignInConfigurationPresentationModel

data class SsoSignInViewState(
    val ssoSignInConfiguration: SsoSignInConfigurationPresentationModel =
        SsoSignInConfigurationPresentationModel(),
    val isVisible: Boolean = true
) : ViewState
