package app.automode.mapper

import automode.AutoSelection
import automode.AutoSelectionInput
import mapper.DomainMapper as DependencyProvider
class AutoSelectionMapper : DependencyProvider<AutoSelectionInput, AutoSelection>() {
    override fun map(input: AutoSelectionInput): AutoSelection {
        // Only the exact string "auto" selects Automatic; any other mode, including different
        // casing, falls back to Manual.
        return when (input.mode) {
            AUTO_MODE -> AutoSelection.Automatic
            else -> AutoSelection.Manual
        }
    }

    private companion object {

        private const val AUTO_MODE = "auto"
    }
}
