/*
 * Maps the service state to the advanced settings container model. A ready service offers only
 * HomePass, a running one offers HomePass and Flex, and any other state offers no settings.
 */
package settings.advancedsettings.mapping

import app.common.mapper2.UiMapper
import app.state4.ServiceState
import advancedsettings.tabs.SettingsItem
import settings.ui.AdvancedSettingsContainerUiModel

class AdvancedSettingsStateMapper : UiMapper<ServiceState, AdvancedSettingsContainerUiModel>() {

    // region UiMapper implementation
    override fun mapInput(input: ServiceState): AdvancedSettingsContainerUiModel {
        val settingsItemList = when (input) {
            ServiceState.ReadyState.INSTANCE -> {
                listOf(SettingsItem.HomePass())
            }
            ServiceState.RunningState.INSTANCE -> {
                listOf(
                        SettingsItem.HomePass(),
                        SettingsItem.Flex()
                )
            }
            else -> {
                emptyList()
            }
        }
        // Tabs appear only when there is more than one item: RunningState gives two items and
        // shows tabs, and ReadyState gives one item and no tabs. isFlexProvisioned checks the type
        // with is, not the INSTANCE singleton.
        return AdvancedSettingsContainerUiModel(
                isFlexProvisioned = (input is ServiceState.RunningState),
                showSettingsTabs = (settingsItemList.size > 1),
                availableSettings = settingsItemList
        )
    }
    // endregion


}
