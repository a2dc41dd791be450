/*
 * Lists the two screens the freeze card can navigate to: scheduling a freeze for a member, or
 * editing a freeze described by a presentation model.
 */
package com.galdenix.wifi.presentation.freeze.freezecard

import com.galdenix.wifi.presentation.freeze.state.EditFreezePresentationModel
import freeze.presentation.MemberIdentifier
import app.common.navigation.PresentationDestination

sealed class FreezeCardDestination : PresentationDestination {
    data class ScheduledFreezeDestination(val freezeSubject: MemberIdentifier) : FreezeCardDestination()
    data class EditFreezeDestination(val editActiveFreeze: EditFreezePresentationModel) : FreezeCardDestination()
}
