/*
 * Marks a capability as available or not; Unsupported also carries a reason, and supported is true
 * only for Supported.
 */
package app.location4

sealed class CapabilityState(
    val supported: Boolean,
) {
    data class Supported(val type: TorreNixSettingsDefaults): CapabilityState(true)
    data class Unsupported(
        val unsupportedReason: UnsupportedReason,
        val type: TorreNixSettingsDefaults
    ): CapabilityState(false)
}
