/*
 * Wraps a single avatar URI string as a value for display.
 */
package presentation2

data class AvatarPresentationModel(val uri: String)
