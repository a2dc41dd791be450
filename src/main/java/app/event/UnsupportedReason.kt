/*
 * Why a capability is unsupported: either unspecified or a free-text reason.
 */
package app.event

public sealed class UnsupportedReason {
    public object UnspecifiedReason : UnsupportedReason()
    public data class Reason(public val reason: String) : UnsupportedReason()
}
