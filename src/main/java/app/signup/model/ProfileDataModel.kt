/*
 * Holds the profile type as a plain string inside PersonDataModel.
 */
package app.signup.model

data class ProfileDataModel internal constructor(val type: String)
