/*
 * Turns the settings feature capabilities into toggle rows. Each of eight toggles records whether
 * its feature is shown, as isToggleCapable, and whether it is enabled, as isToggleEnabled. The
 * list is then cut down to the toggles whose isShown is true.
 */
package app.settings3

import app.domain.model.SettingsCapableFeatures
import app.mapping4.PresentationMapper
import settings.presentation.ToggleState

class EnabledFeaturesMapper :
    PresentationMapper<SettingsCapableFeatures, List<ToggleState>>() {
    override fun map(input: SettingsCapableFeatures): List<ToggleState> {
        // filter keeps the relative order, so this listing sets the order of toggles on screen.
        // When no toggle has isShown true, the result is an empty list, not an error.
        return listOf(
            ToggleState.AdaptToggle(
                isToggleCapable = input.isAdaptShown,
                isToggleEnabled = input.isAdaptEnabled
            ),
            ToggleState.GuardToggle(
                isToggleCapable = input.isGuardShown,
                isToggleEnabled = input.isGuardEnabled
            ),
            ToggleState.SenseToggle(
                isToggleCapable = input.isSenseShown,
                isToggleEnabled = input.isSenseEnabled
            ),
            ToggleState.CommandToggle(
                isToggleCapable = input.isCommandShown,
                isToggleEnabled = input.isCommandEnabled
            ),
            ToggleState.NotificationsToggle(
                isToggleCapable = input.isNotificationsShown,
                isToggleEnabled = input.isNotificationsEnabled
            ),
            ToggleState.AccountToggle(
                isToggleCapable = input.isAccountShown,
                isToggleEnabled = input.isAccountEnabled
            ),
            ToggleState.FlexToggle(
                isToggleCapable = input.isFlexShown,
                isToggleEnabled = input.isFlexEnabled
            ),
            ToggleState.ControlToggle(
                isToggleCapable = input.isControlShown,
                isToggleEnabled = input.isControlEnabled
            ),
        ).filter { it.isShown }
    }
}
