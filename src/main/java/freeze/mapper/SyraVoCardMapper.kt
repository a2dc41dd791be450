/*
 * Turns a SyraVo presentation model into a selectable template item, choosing the Selected or
 * UnSelected variant by the model's selection flag. Both variants carry the same id, name,
 * schedule summary and pending flag. The summary comes from the repeat string provider with times
 * included, formatted with the caller's clock format and resources.
 */
package freeze.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.freeze.presentation.SyraVoPresentationModel
import app.freeze.template.SelectableTemplateItem

class SyraVoCardMapper(
    private val repeatStringProvider: SyraVoRepeatStringProvider
) : UiMapper<SyraVoCardMapper.MapperInput, SelectableTemplateItem>() {

    override fun mapInput(input: MapperInput): SelectableTemplateItem {
        // Only the variant type depends on isSelected; every other field is built identically in
        // both branches.
        return if (input.syraVo.isSelected) {
            SelectableTemplateItem.Selected(
                input.syraVo.id,
                input.syraVo.name,
                repeatStringProvider.formatSchedules(
                    SyraVoRepeatStringProvider.ProviderInput(
                        freezeSchedules = input.syraVo.schedule,
                        is24HourFormat = input.is24HourFormat,
                        resources = input.resources
                    ),
                    true
                ),
                input.syraVo.isSelectionPending
            )
        } else {
            SelectableTemplateItem.UnSelected(
                input.syraVo.id,
                input.syraVo.name,
                repeatStringProvider.formatSchedules(
                    SyraVoRepeatStringProvider.ProviderInput(
                        freezeSchedules = input.syraVo.schedule,
                        is24HourFormat = input.is24HourFormat,
                        resources = input.resources
                    ),
                    true
                ),
                input.syraVo.isSelectionPending
            )
        }
    }

    /**
     * Bundles the model with the clock format and resources needed to format times, because the
     * mapper accepts a single input.
     */
    data class MapperInput(
        val syraVo: SyraVoPresentationModel,
        val is24HourFormat: Boolean,
        val resources: Resources
    )
}
