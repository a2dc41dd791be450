/*
 * Translates each Level2 value one-to-one into the ActionSheetType of the same name.
 */
package app.settings.passwordcontrol

import app.common.mapper2.UiMapper
import device.presentation2.Level2
import ui.profile.model.ActionSheetType

class ActionSheetTypeMapper : UiMapper<Level2, ActionSheetType>() {

    override fun mapInput(input: Level2): ActionSheetType {
        // The when is used as a return value with no else branch, so it must cover every Level2
        // case; a new Level2 value stops this from compiling until it gets a branch here.
        return when (input) {
            Level2.Low -> ActionSheetType.Low
            Level2.Medium -> ActionSheetType.Medium
            Level2.Critical -> ActionSheetType.Critical
            Level2.Unknown -> ActionSheetType.Unknown
            Level2.High -> ActionSheetType.High
        }
    }
}
