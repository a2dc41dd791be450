package app.configuration

import app.mapping4.PresentationMapper
import app.presentation.ContentAccess2
import com.galdenix.torrenix.mironex.ui.personprofile.model.ContentAccessUiModel

class ContentAccessDomainMapper : PresentationMapper<Any, Any>() {
    override fun map(input: Any): Any {
        // Only ContentAccessUiModel is accepted; other inputs throw ClassCastException.
        input as ContentAccessUiModel
        // Reverses ContentAccessUiModelMapper, matching by type with is because the UI models are
        // instances, not singletons.
        return when (input) {
            is ContentAccessUiModel.NoLimits -> ContentAccess2.NoLimits
            is ContentAccessUiModel.KidAppropriate -> ContentAccess2.KidAppropriate
            is ContentAccessUiModel.TeenagerFriendly -> ContentAccess2.TeenagerFriendly
            is ContentAccessUiModel.AdultSensitive -> ContentAccess2.AdultSensitive
        }
    }
}
