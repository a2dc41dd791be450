package app.freeze6

import app.mapping4.PresentationMapper
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import freeze.presentation.MemberIdentifier

class FreezeSubjectIdToPresentationMapper: PresentationMapper<Any, Any>() {
    override fun map(input: Any): Any {
        // Exact inverse of FreezeSubjectIdToUiMapper; both must change together to keep round
        // trips lossless.
        return when(val id = input as FreezeSubjectIdUiModel){
            is FreezeSubjectIdUiModel.Device -> MemberIdentifier.Device(macAddress = id.id)
            is FreezeSubjectIdUiModel.Person -> MemberIdentifier.Person(identifier = id.id)
            is FreezeSubjectIdUiModel.AtHome -> MemberIdentifier.Empty
        }
    }
}
