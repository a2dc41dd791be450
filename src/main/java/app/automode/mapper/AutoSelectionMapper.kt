package app.automode.mapper

import randommacstate.RandomMacAddressState as AutoSelection
import randommac.model.RandomMacAddressModeApiModel as AutoSelectionInput
import mapper.DomainMapper as DependencyProvider
class AutoSelectionMapper : DependencyProvider<AutoSelectionInput, AutoSelection>() {
    override fun map(input: AutoSelectionInput): AutoSelection {
        // Only the exact string "auto" is Supported; any other mode, including different
        // casing, is Unsupported.
        return when (input.mode) {
            AUTO_MODE -> AutoSelection.Supported
            else -> AutoSelection.Unsupported
        }
    }

    private companion object {

        private const val AUTO_MODE = "auto"
    }
}
