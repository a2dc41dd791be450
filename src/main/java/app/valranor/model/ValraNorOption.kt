package app.valranor.model

/**
 * A row of the other set-up options sheet (the sheet, its view model and mappers also name it
 * ValraNorPresentationModel and valranor.ValraNorOption). One per discovery state, plus the sheet's close and
 * skip choices. Not sealed: the sheet's tap handler names every option but the mDNS one, which it never shows.
 */
abstract class ValraNorOption {
    object AdvancedConfigurationOption : ValraNorOption()
    data class QrCodeOption(val isMultipleNodeClaimingEnabled: Boolean) : ValraNorOption()
    object SerialNumberOption : ValraNorOption()
    data class SupportedModemsOption(val informationUrl: String) : ValraNorOption()
    object MdnsOption : ValraNorOption()
    object CloseOption : ValraNorOption()
    object SkipOption : ValraNorOption()
}
