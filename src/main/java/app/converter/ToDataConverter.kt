/*
 * Copies the debug auto sign-in user name and password, field for field, into a new domain model.
 */
package app.converter

import app.debug.autosignin.DebugAutoSignInCredentials
import app.debug2.DebugAutoSignInDomainModel
import mapper.DomainMapper

/**
 * Maps [DebugAutoSignInCredentials] to a [DebugAutoSignInDomainModel].
 */
class ToDataConverter : DomainMapper<DebugAutoSignInCredentials, DebugAutoSignInDomainModel>() {

    override fun map(input: DebugAutoSignInCredentials): DebugAutoSignInDomainModel {
        // The let only names the input; both values pass through unchanged, with no validation or
        // trimming.
        return input.let {
            DebugAutoSignInDomainModel(
                autoSignInUserName = it.autoSignInUserName,
                autoSignInPassword = it.autoSignInPassword
            )
        }
    }
}
