package setupoption

/**
 * Which set-up screen opened the other set-up options sheet (the sheet's argument mapper and view model): all
 * options, or the QR code, serial number or supported modems screen.
 */
sealed class AlternateSetupOption {
    object AllOption : AlternateSetupOption()
    data class QrCodeOption(val isMultipleNodeClaimingEnabled: Boolean) : AlternateSetupOption()
    object SerialNumberOption : AlternateSetupOption()
    data class SupportedModemsOption(val informationUrl: String?) : AlternateSetupOption()
}
