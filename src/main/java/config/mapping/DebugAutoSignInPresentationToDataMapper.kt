/*
 * Builds stored debug auto sign-in credentials from the UI model, the reverse of the
 * data-to-presentation mapper, copying the user name and password unchanged.
 */
package config.mapping

import app.debug.autosignin.DebugAutoSignInCredentials
import app.debug.signin.DebugAutoSignInUiModel
import app.mapping4.PresentationMapper
class DebugAutoSignInPresentationToDataMapper : PresentationMapper<DebugAutoSignInUiModel, DebugAutoSignInCredentials>() {
    override fun map(input: DebugAutoSignInUiModel): DebugAutoSignInCredentials {
        return DebugAutoSignInCredentials(
            autoSignInUserName = input.username,
            autoSignInPassword = input.password
        )
    }
}
