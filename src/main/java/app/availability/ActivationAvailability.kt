/*
 * Activation is either not offered, or offered together with its URL.
 */
package app.availability

sealed class ActivationAvailability {
    object Unavailable : ActivationAvailability()
    data class Available(val url: String) : ActivationAvailability()
}
