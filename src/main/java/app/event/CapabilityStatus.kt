/*
 * Marks a capability as supported or unsupported, and keeps the Event it refers to in both cases.
 */
package app.event

public sealed class CapabilityStatus(public open val type: Event) {
    public data class Supported(override val type: Event) : CapabilityStatus(type)
    /**
     * Adds the reason the capability is unavailable.
     */
    public data class Unsupported(
        public val unsupportedReason: UnsupportedReason,
        override val type: Event
    ) : CapabilityStatus(type)
}
