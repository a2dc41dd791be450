/*
 * Turns a settings toggle state into the matching feature row and carries its enabled and shown
 * flags over unchanged.
 */
package node.settings.mapper

import app.common.mapper2.UiMapper
import com.galdenix.common.presentation.contract.mapper.UiMapperException
import app.nodesettings.SettingsItem.FeatureItem
import settings.presentation.ToggleState

class ConnectionStateToUiMapper : UiMapper<ToggleState, FeatureItem>() {


    /**
     * Each known toggle subtype maps to the feature item of the same kind, with isEnabled passed
     * first and isShown second. Any other subtype throws UiMapperException with the input in the
     * message and no cause, so a new toggle type needs its own branch here.
     */
    override fun mapInput(input: ToggleState): FeatureItem {
        return when (input) {
            is ToggleState.AccountToggle -> FeatureItem.Account(input.isEnabled, input.isShown)
            is ToggleState.AdaptToggle -> FeatureItem.Adapt(input.isEnabled, input.isShown)
            is ToggleState.CommandToggle -> FeatureItem.Command(input.isEnabled, input.isShown)
            is ToggleState.GuardToggle -> FeatureItem.Guard(input.isEnabled, input.isShown)
            is ToggleState.NotificationsToggle -> FeatureItem.Notifications(input.isEnabled, input.isShown)
            is ToggleState.SenseToggle -> FeatureItem.Sense(input.isEnabled, input.isShown)
            is ToggleState.FlexToggle -> FeatureItem.Flex(input.isEnabled, input.isShown)
            is ToggleState.ControlToggle -> FeatureItem.Control(input.isEnabled, input.isShown)
            else -> throw UiMapperException("Unsupported input state: $input", null)
        }
    }

}
