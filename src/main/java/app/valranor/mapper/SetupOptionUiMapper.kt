/*
 * Picks the setup option to offer for each DiscoveryState, one option per state.
 */
package app.valranor.mapper

import app.valranor.model.ValraNorOption
import app.valranor.model.DiscoveryState
import app.mapping4.PresentationMapper

class SetupOptionUiMapper : PresentationMapper<DiscoveryState, ValraNorOption>() {
    override fun map(input: DiscoveryState): ValraNorOption {
        return when (input) {
            // Idle leads to advanced configuration and Stopped to serial-number entry, while
            // QrScanning and SupportedModems pass their multi-node flag or information URL on into
            // the option.
            DiscoveryState.Idle -> ValraNorOption.AdvancedConfigurationOption
            is DiscoveryState.Mdns -> ValraNorOption.MdnsOption
            is DiscoveryState.QrScanning -> ValraNorOption.QrCodeOption(input.isMultipleNodeClaimingEnabled)
            DiscoveryState.Stopped -> ValraNorOption.SerialNumberOption
            is DiscoveryState.SupportedModems -> ValraNorOption.SupportedModemsOption(input.informationUrl)
        }
    }

}
