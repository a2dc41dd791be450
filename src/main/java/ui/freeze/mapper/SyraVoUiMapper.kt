/*
 * Builds the detail UI model from one presentation model in three independent parts: the info
 * card, the day intervals from its schedule, and the UI device groups.
 */
package ui.freeze.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.freeze.schedule.SyraVoCardUiMapper
import freeze.mapper.SyraVoCardMapper
import freeze.presentation.SyraVoDetailPresentationModel
import freeze.ui.SyraVoDetailsUiModel

class SyraVoUiMapper(
    val resources: Resources,
    val isEditable: Boolean,
    val syraVoPresentationToUiMapper: SyraVoCardMapper,
    val syraVoPresentationToCardUiMapper: SyraVoCardUiMapper,
    val freezeDeviceGroupPresentationToUiMapper: FreezeDeviceGroupUiMapper,
) : UiMapper<SyraVoDetailPresentationModel, SyraVoDetailsUiModel>() {

    override fun mapInput(input: SyraVoDetailPresentationModel): SyraVoDetailsUiModel {
        // run makes the Resources the receiver, so this passes them into MapperInput along with
        // the editable flag.
        val scheduleCard = resources.run {
            syraVoPresentationToUiMapper
                .map(SyraVoCardMapper.MapperInput(input.syraVo, isEditable, this))
        }

        val freezeIntervals = input.syraVo.schedule
        val days = syraVoPresentationToCardUiMapper.map(freezeIntervals)

        // Each presentation group goes through FreezeDeviceGroupUiMapper, keeping the input order.
        val deviceGroups = input.deviceGroups
            .map(freezeDeviceGroupPresentationToUiMapper::map)

        return SyraVoDetailsUiModel(
            syraVoInformation = scheduleCard,
            syraVoTimeIntervals = days,
            freezeDeviceGroups = deviceGroups,
        )
    }
}
