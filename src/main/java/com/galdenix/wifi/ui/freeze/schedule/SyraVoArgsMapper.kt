/*
 * Turns a presentation-layer NewScheduleAction into the screen-argument UI model of the same case,
 * passing each freeze subject id through the injected id mapper; for an existing schedule the
 * syraVoId is carried over unchanged.
 */
package com.galdenix.wifi.ui.freeze.schedule

import com.galdenix.wifi.presentation.freeze.newscheduled.NewScheduleAction
import app.freeze6.FreezeSubjectIdToUiMapper
import app.common.mapper2.UiMapper

class SyraVoArgsMapper(
    private val freezeSubjectPresentationToUiMapper: FreezeSubjectIdToUiMapper
) : UiMapper<NewScheduleAction, EditInternetSyraVoArgsUiModel>() {

    override fun mapInput(input: NewScheduleAction): EditInternetSyraVoArgsUiModel {
        // The when has no else branch, so it must name every NewScheduleAction case the compiler
        // sees, and a new case has to be handled here before this compiles.
        return when (input) {
            is NewScheduleAction.IsUpdateExistingSchedule -> EditInternetSyraVoArgsUiModel.IsUpdateExistingSchedule(
                syraVoId = input.syraVoId,
                freezeSubjectId = freezeSubjectPresentationToUiMapper.map(input.freezeSubjectId),
            )

            is NewScheduleAction.IsCreateNewSchedule -> EditInternetSyraVoArgsUiModel.IsCreateNewSchedule(
                freezeSubjectId = freezeSubjectPresentationToUiMapper.map(input.freezeSubjectId),
            )

            is NewScheduleAction.IsCreateScheduleTemplate -> EditInternetSyraVoArgsUiModel.IsCreateScheduleTemplate(
                freezeSubjectId = freezeSubjectPresentationToUiMapper.map(input.freezeSubjectId),
            )
        }
    }
}
