/*
 * Pairs a remote access registration response with its location identifier.
 */
package app.registration

import remoteaccess.RemoteAccessProtection

internal data class RemoteRegistrationResultDataModel(
    val registrationResponse: RemoteAccessProtection,
    val locationIdentifier: String
)
