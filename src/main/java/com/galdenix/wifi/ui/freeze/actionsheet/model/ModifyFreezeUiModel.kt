/*
 * Describes the two ways to modify a freeze, either re-applying a named schedule or editing an
 * active one, and each way carries the freeze subject and syraVoId.
 */
package com.galdenix.wifi.ui.freeze.actionsheet.model

import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import java.io.Serializable

/**
 * Sealed, so a when over these subclasses must cover both cases.
 */
sealed class ModifyFreezeUiModel(
    open val freezeSubjectId: FreezeSubjectIdUiModel,
    open val syraVoId: String
) : Serializable {
    data class ReApplyFreeze(
        val scheduleName: String,
        override val freezeSubjectId: FreezeSubjectIdUiModel,
        override val syraVoId: String
    ) : ModifyFreezeUiModel(freezeSubjectId, syraVoId)

    data class EditActiveFreeze(
        override val freezeSubjectId: FreezeSubjectIdUiModel,
        override val syraVoId: String,
        val isUnfreezeUntilEndOfDayEnabled: Boolean
    ) : ModifyFreezeUiModel(freezeSubjectId, syraVoId)
}
