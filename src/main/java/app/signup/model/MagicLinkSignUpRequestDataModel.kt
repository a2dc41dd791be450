/*
 * Sign-up data for a magic-link request: name, email, person and location, with no password.
 */
package app.signup.model

import location.model.SimplifiedLocationDataModel

data class MagicLinkSignUpRequestDataModel internal constructor(
    val name: String,
    val email: String,
    val person: PersonDataModel,
    val location: SimplifiedLocationDataModel
)
