package command

import app.valranor.contract.ErrorState

/**
 * The QR code claim screen's commands (the screen and its view model name it `command.DialogCommand` and
 * `claimdialog.DialogCommand`): the screen shows a dialog, asks for the camera or opens the app's settings for each.
 */
sealed class DialogCommand : ErrorState() {
    object AdditionalScanDialogCommand : DialogCommand()
    object UnknownErrorDialogCommand : DialogCommand()
    object CameraPermissionGrantedCommand : DialogCommand()
    object CameraPermissionDeniedCommand : DialogCommand()
    object OpenAppSettingsCommand : DialogCommand()
    object CameraSettingsDialogCommand : DialogCommand()
}
