package setupcontextmapper

import app.mapping4.PresentationMapper
import app.valranor.model.ValraNorOption
import setupoption.AlternateSetupOption

/**
 * The options the sheet lists (ValraNorViewModel): the configured options, without the one of the screen that
 * opened the sheet, and without advanced configuration unless the opener allows it.
 */
class ValraNorContextMapper : PresentationMapper<ValraNorContextMapper.ValraNorInput, List<ValraNorOption>>() {

    override fun map(input: ValraNorInput): List<ValraNorOption> = with(input) {
        options.filterNot { option ->
            (option == ValraNorOption.AdvancedConfigurationOption && !isAdvancedConfigurationEnabled) ||
                when (valraNorContext) {
                    AlternateSetupOption.AllOption -> false
                    is AlternateSetupOption.QrCodeOption -> option is ValraNorOption.QrCodeOption
                    AlternateSetupOption.SerialNumberOption -> option == ValraNorOption.SerialNumberOption
                    is AlternateSetupOption.SupportedModemsOption -> option is ValraNorOption.SupportedModemsOption
                }
        }
    }

    data class ValraNorInput(
        val valraNorContext: AlternateSetupOption,
        val options: List<ValraNorOption>,
        val isAdvancedConfigurationEnabled: Boolean
    )
}
