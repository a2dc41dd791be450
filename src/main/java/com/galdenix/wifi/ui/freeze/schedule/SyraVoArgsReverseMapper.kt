/*
 * Converts the screen-argument UI model back into a NewScheduleAction, case for case. Only the
 * freeze subject id is translated, through the injected UI-to-presentation mapper, while syraVoId
 * is passed through as is, so mapping forward and then back yields an action of the same case and
 * id.
 */
package com.galdenix.wifi.ui.freeze.schedule

import com.galdenix.wifi.presentation.freeze.newscheduled.NewScheduleAction
import com.galdenix.wifi.ui.freeze.schedule.EditInternetSyraVoArgsUiModel.IsCreateNewSchedule
import com.galdenix.wifi.ui.freeze.schedule.EditInternetSyraVoArgsUiModel.IsCreateScheduleTemplate
import com.galdenix.wifi.ui.freeze.schedule.EditInternetSyraVoArgsUiModel.IsUpdateExistingSchedule
import app.freeze6.FreezeSubjectIdToPresentationMapper
import app.mapping4.PresentationMapper
/**
 * Reverses SyraVoArgsMapper, mapping screen arguments back to a presentation action.
 */
class SyraVoArgsReverseMapper(
    private val freezeSubjectIdUiToPresentationMapper: FreezeSubjectIdToPresentationMapper
) : PresentationMapper<EditInternetSyraVoArgsUiModel, NewScheduleAction>() {

    override fun map(input: EditInternetSyraVoArgsUiModel): NewScheduleAction {
        // No else branch: every UI-model case must be listed, which keeps this mapper in step with
        // the three cases of the forward mapper.
        return when (input) {
            is IsUpdateExistingSchedule -> {
                // The update case keeps the id of the schedule being edited; the two create cases
                // below carry only a subject id.
                NewScheduleAction.IsUpdateExistingSchedule(
                    syraVoId = input.syraVoId,
                    freezeSubjectId = freezeSubjectIdUiToPresentationMapper.map(input.freezeSubjectId)
                )
            }

            is IsCreateNewSchedule -> {
                NewScheduleAction.IsCreateNewSchedule(
                    freezeSubjectId = freezeSubjectIdUiToPresentationMapper.map(input.freezeSubjectId)
                )
            }

            is IsCreateScheduleTemplate -> {
                NewScheduleAction.IsCreateScheduleTemplate(
                    freezeSubjectId = freezeSubjectIdUiToPresentationMapper.map(input.freezeSubjectId)
                )
            }
        }
    }
}
