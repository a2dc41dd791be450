package command

import app.valranor.contract.ErrorState

/**
 * The QR code claim screen's commands (written for the build from their callers, the screen and its view model, which
 * name it `command.DialogCommand` and `claimdialog.DialogCommand`; neither tree holds it): the screen shows a dialog,
 * asks for the camera or opens the app's settings for each.
 */
sealed class DialogCommand : ErrorState() {
    object AdditionalScanDialogCommand : DialogCommand()
    object UnknownErrorDialogCommand : DialogCommand()
    object CameraPermissionGrantedCommand : DialogCommand()
    object CameraPermissionDeniedCommand : DialogCommand()
    object OpenAppSettingsCommand : DialogCommand()
    object CameraSettingsDialogCommand : DialogCommand()
}
