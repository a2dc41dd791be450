/*
 * Holds an avatar image URI as a plain string.
 */
package app.avatar3

data class AvatarPresentationModel(val uri: String)
