package app.onboarding.valranor

import app.mapping4.PresentationMapper
import com.galdenix.node.onboarding.ui.pelleno.model.ValraNorUiModel
import setupoption.AlternateSetupOption

/**
 * A presentation mapper for alternate setup options.
 */
class ValraNorUiMapper : PresentationMapper<Any, AlternateSetupOption>() {

    /**
     * The cast throws ClassCastException for anything that is not an ValraNorUiModel, and
     * the exhaustive when means a new subtype must be mapped here.
     */
    override fun map(data: Any): AlternateSetupOption {
        return when (val model = data as ValraNorUiModel) {
            is ValraNorUiModel.All -> AlternateSetupOption.AllOption
            is ValraNorUiModel.QrCode -> AlternateSetupOption.QrCodeOption(model.isMultipleNodeClaimingEnabled)
            is ValraNorUiModel.SerialNumber -> AlternateSetupOption.SerialNumberOption
            is ValraNorUiModel.SupportedModems -> AlternateSetupOption.SupportedModemsOption(model.informationUrl)
        }
    }
}
