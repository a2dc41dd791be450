/*
 * Builds the ordered list of onboarding discovery options from feature flags and the
 * supported-modems URL. For example, all flags true and a non-empty URL give Idle, Stopped,
 * QrScanning, Mdns and SupportedModems, in that order.
 */
package app.onboarding.options

import app.valranor.model.DiscoveryState
import mapper.DomainMapper
class ModemOptionsMapper : DomainMapper<ModemOptionsMapper.MapperInput, List<DiscoveryState>>() {
    override fun map(input: MapperInput): List<DiscoveryState> =
        input.run {
            mutableListOf<DiscoveryState>().apply {
                if (isAdvancedOnboardingEnabled) {
                    add(DiscoveryState.Idle)
                }
                // Stopped and QrScanning are always added together.
                if (isOtherOptionsEnabled) {
                    addAll(
                        listOf(
                            DiscoveryState.Stopped,
                            DiscoveryState.QrScanning(isMultipleNodeClaimingEnabled)
                        )
                    )
                }
                // mDNS needs the URL as well as its flag, so an empty URL drops both URL-based
                // options.
                if (isMdnsClaimingEnabled && supportedModemsUrl.isNotEmpty()) {
                    add(DiscoveryState.Mdns(supportedModemsUrl))
                }
                if (supportedModemsUrl.isNotEmpty()) {
                    add(DiscoveryState.SupportedModems(supportedModemsUrl))
                }
            }
        }

    data class MapperInput(
        val isAdvancedOnboardingEnabled: Boolean,
        val isOtherOptionsEnabled: Boolean,
        val isMdnsClaimingEnabled: Boolean,
        val supportedModemsUrl: String,
        val isMultipleNodeClaimingEnabled: Boolean
    )
}
