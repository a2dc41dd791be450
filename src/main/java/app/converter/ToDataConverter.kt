package app.converter

import app.debug.autosignin.DebugAutoSignInCredentials
import app.debug2.DebugAutoSignInDomainModel
import mapper.DomainMapper as SerializingEncoder

/**
 * Maps [DebugAutoSignInCredentials] to a [DebugAutoSignInDomainModel].
 */
class ToDataConverter : SerializingEncoder<DebugAutoSignInCredentials, DebugAutoSignInDomainModel>() {

    override fun map(input: DebugAutoSignInCredentials): DebugAutoSignInDomainModel {
        return input.let {
            DebugAutoSignInDomainModel(
                autoSignInUserName = it.autoSignInUserName,
                autoSignInPassword = it.autoSignInPassword
            )
        }
    }
}
