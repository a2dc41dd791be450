/*
 * Converts a presentation MemberIdentifier into a UI freeze subject id, mirroring
 * FreezeSubjectIdToPresentationMapper. Devices keep the MAC address, a person's identifier becomes
 * id, and Empty becomes AtHome.
 */
package app.freeze6

import app.common.mapper2.UiMapper
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import freeze.presentation.MemberIdentifier

class FreezeSubjectIdToUiMapper: UiMapper<Any, FreezeSubjectIdUiModel>() {
    override fun mapInput(input: Any): FreezeSubjectIdUiModel {
        return when(val id = input as MemberIdentifier){
            is MemberIdentifier.Device -> FreezeSubjectIdUiModel.Device(macAddress = id.macAddress)
            is MemberIdentifier.Person -> FreezeSubjectIdUiModel.Person(id = id.identifier)
            MemberIdentifier.Empty -> FreezeSubjectIdUiModel.AtHome
        }
    }
}
