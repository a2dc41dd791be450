/*
 * Turns stored debug auto sign-in credentials into the UI model, copying the user name and
 * password across one to one with no checks.
 */
package config.mapping

import app.common.mapper2.UiMapper
import app.debug.autosignin.DebugAutoSignInCredentials
import app.debug.signin.DebugAutoSignInUiModel

class DebugAutoSignInDataToPresentationMapper : UiMapper<DebugAutoSignInCredentials, DebugAutoSignInUiModel>() {
    override fun mapInput(input: DebugAutoSignInCredentials): DebugAutoSignInUiModel {
        return DebugAutoSignInUiModel(
            username = input.autoSignInUserName,
            password = input.autoSignInPassword
        )
    }
}
