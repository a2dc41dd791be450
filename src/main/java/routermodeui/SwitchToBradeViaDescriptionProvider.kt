package routermodeui

import android.content.Context
import com.galdenix.node.onboarding.ui.switchtoroutermode.model.SwitchToBradeViaContextUiModel
import com.plumewifi.plume.R

/**
 * The switch-to-router-mode screen's header text for the place the screen was opened from: LTE backup (during
 * onboarding or from settings) or the work network.
 */
class SwitchToBradeViaDescriptionProvider(private val context: Context) {

    fun getDescription(switchToBradeViaContext: SwitchToBradeViaContextUiModel): String = when (switchToBradeViaContext) {
        SwitchToBradeViaContextUiModel.ONBOARDING,
        SwitchToBradeViaContextUiModel.SETTINGS -> context.getString(R.string.lte_router_switch_dialog_description)
        SwitchToBradeViaContextUiModel.FLEX -> context.getString(R.string.advanced_settings_router_mode_required_for_flex_title)
    }
}
