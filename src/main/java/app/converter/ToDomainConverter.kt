/*
 * Rebuilds DebugAutoSignInCredentials from the domain model. It copies user name and password as
 * they are, the reverse of ToDataConverter, so a round trip through both keeps both values.
 */
package app.converter

import app.debug.autosignin.DebugAutoSignInCredentials
import app.debug2.DebugAutoSignInDomainModel
import app.mapping4.PresentationMapper

/**
 * Maps a [DebugAutoSignInDomainModel] to [DebugAutoSignInCredentials].
 */
class ToDomainConverter : PresentationMapper<DebugAutoSignInDomainModel, DebugAutoSignInCredentials>() {

    override fun map(input: DebugAutoSignInDomainModel): DebugAutoSignInCredentials {
        // Each call creates a new credentials object and only reads the input.
        return input.let {
            DebugAutoSignInCredentials(
                autoSignInUserName = it.autoSignInUserName,
                autoSignInPassword = it.autoSignInPassword
            )
        }
    }
}
