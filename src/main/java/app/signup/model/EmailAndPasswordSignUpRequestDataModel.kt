/*
 * Sign-up data for email and password; unlike the magic-link request, it also carries a password
 * and notification options.
 */
package app.signup.model

import location.model.SimplifiedLocationDataModel

data class EmailAndPasswordSignUpRequestDataModel internal constructor(
    val name: String,
    val email: String,
    val password: String,
    val person: PersonDataModel,
    val location: SimplifiedLocationDataModel,
    val notificationOptions: NotificationOptionsDataModel
)
