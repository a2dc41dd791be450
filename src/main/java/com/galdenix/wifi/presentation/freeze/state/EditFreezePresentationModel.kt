/*
 * Serializable payloads for editing a freeze. One reapplies a freeze with a title, and one edits
 * an active freeze with a flag that disables unfreezing until end of day; both carry the subject
 * and syraVoId.
 */
package com.galdenix.wifi.presentation.freeze.state

import freeze.presentation.MemberIdentifier
import java.io.Serializable

sealed class EditFreezePresentationModel : Serializable {
    data class ReapplyFreeze(
        val title: String,
        val freezeSubjectId: MemberIdentifier,
        val syraVoId: String
    ) : EditFreezePresentationModel()

    data class EditActiveFreeze(
        val freezeSubjectId: MemberIdentifier,
        val syraVoId: String,
        val isUnfreezeUntilEndOfDayDisabled: Boolean
    ) : EditFreezePresentationModel()
}
