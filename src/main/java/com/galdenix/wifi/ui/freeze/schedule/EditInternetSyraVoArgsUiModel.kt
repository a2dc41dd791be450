/*
 * Arguments for the schedule editor, kept Serializable, that tell apart editing an existing
 * schedule, creating a new one and creating a template. Every case carries the freeze subject id.
 */
package com.galdenix.wifi.ui.freeze.schedule

import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import java.io.Serializable

sealed class EditInternetSyraVoArgsUiModel(open val freezeSubjectId: FreezeSubjectIdUiModel) : Serializable {

    /**
     * Only this case carries syraVoId, the schedule being updated.
     */
    data class IsUpdateExistingSchedule(
        val syraVoId: String,
        override val freezeSubjectId: FreezeSubjectIdUiModel
    ) : EditInternetSyraVoArgsUiModel(freezeSubjectId = freezeSubjectId)

    data class IsCreateNewSchedule(
        override val freezeSubjectId: FreezeSubjectIdUiModel
    ) : EditInternetSyraVoArgsUiModel(freezeSubjectId = freezeSubjectId)

    data class IsCreateScheduleTemplate(
        override val freezeSubjectId: FreezeSubjectIdUiModel
    ) : EditInternetSyraVoArgsUiModel(freezeSubjectId = freezeSubjectId)
}
