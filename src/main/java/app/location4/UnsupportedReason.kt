/*
 * Says why a capability is unsupported: unknown, or a given text reason.
 */
package app.location4

sealed class UnsupportedReason {
    object Unknown : UnsupportedReason()
    data class Reason(val reason: String) : UnsupportedReason()
}
