package app.automode.mapper

import randommacstate.RandomMacAddressState
import randommac.model.RandomMacAddressModeApiModel
import mapper.DomainMapper
class AutoSelectionMapper : DomainMapper<RandomMacAddressModeApiModel, RandomMacAddressState>() {
    override fun map(input: RandomMacAddressModeApiModel): RandomMacAddressState {
        // Only the exact string "auto" is Supported; any other mode, including different
        // casing, is Unsupported.
        return when (input.mode) {
            AUTO_MODE -> RandomMacAddressState.Supported
            else -> RandomMacAddressState.Unsupported
        }
    }

    private companion object {

        private const val AUTO_MODE = "auto"
    }
}
