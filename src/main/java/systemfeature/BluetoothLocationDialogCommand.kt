package systemfeature

import app.valranor.contract.ErrorState

/**
 * The steps of the ring onboarding's Bluetooth and location check: each one the screen shows, asks
 * for or opens.
 */
sealed class BluetoothLocationDialogCommand : ErrorState() {
    /** The stored flag of whether the location permission was asked before. */
    class PermissionResult(val shouldShowRationale: Boolean) : BluetoothLocationDialogCommand()
    object RequestLocationPermission : BluetoothLocationDialogCommand()
    object ShowRationaleDialog : BluetoothLocationDialogCommand()
    object PermanentlyDenied : BluetoothLocationDialogCommand()
    object CheckLocationServices : BluetoothLocationDialogCommand()
    object ShowLocationDialog : BluetoothLocationDialogCommand()
    object OpenLocationSettings : BluetoothLocationDialogCommand()
    object OpenAppSettings : BluetoothLocationDialogCommand()
    object LocationEnabled : BluetoothLocationDialogCommand()
    object ShowBluetoothDialog : BluetoothLocationDialogCommand()
    object EnableBluetooth : BluetoothLocationDialogCommand()
}
