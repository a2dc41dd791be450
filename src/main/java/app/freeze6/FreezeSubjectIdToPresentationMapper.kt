/*
 * Converts a UI freeze subject id into a presentation MemberIdentifier. Devices keep their MAC
 * address, persons keep their id, and the at-home subject becomes MemberIdentifier.Empty.
 */
package app.freeze6

import app.mapping4.PresentationMapper
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import freeze.presentation.MemberIdentifier

class FreezeSubjectIdToPresentationMapper: PresentationMapper<Any, MemberIdentifier>() {
    override fun map(input: Any): MemberIdentifier {
        return when(val id = input as FreezeSubjectIdUiModel){
            is FreezeSubjectIdUiModel.Device -> MemberIdentifier.Device(macAddress = id.macAddress)
            is FreezeSubjectIdUiModel.Person -> MemberIdentifier.Person(personId = id.id)
            is FreezeSubjectIdUiModel.AtHome -> MemberIdentifier.Empty
        }
    }
}
