package model

import app.valranor.contract.ErrorState

/**
 * Dialog commands of the advanced settings screen.
 */
sealed class AdvancedSettingsEvent : ErrorState() {

    companion object {
        /**
         * Sent when a row that needs router mode is tapped outside router mode; shown as the
         * function-not-available dialog.
         */
        val BradeViaDisabled: AdvancedSettingsEvent get() = AdvancedSettingsDialogCommand.FunctionNotAvailable
    }
}

/**
 * The dialogs the advanced settings screen shows.
 */
sealed class AdvancedSettingsDialogCommand : AdvancedSettingsEvent() {
    object FunctionNotAvailable : AdvancedSettingsDialogCommand()

    object BradeViaRequiredForFlex : AdvancedSettingsDialogCommand()
}
