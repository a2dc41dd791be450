package app.configuration

import app.common.mapper2.UiMapper
import app.presentation.ContentAccess2
import com.galdenix.torrenix.mironex.ui.personprofile.model.ContentAccessUiModel

class ContentAccessUiModelMapper : UiMapper() {
    override fun mapInput(input: Any?): Any {
        // Any non-ContentAccess2 input throws ClassCastException rather than mapping to a default.
        input as ContentAccess2
        // The when is exhaustive with no else, so a new ContentAccess2 value fails compilation
        // here until mapped.
        return when (input) {
            // Each call returns a freshly constructed UI model instance.
            ContentAccess2.NoLimits -> ContentAccessUiModel.NoLimits()
            ContentAccess2.KidAppropriate -> ContentAccessUiModel.KidAppropriate()
            ContentAccess2.TeenagerFriendly -> ContentAccessUiModel.TeenagerFriendly()
            ContentAccess2.AdultSensitive -> ContentAccessUiModel.AdultSensitive()
        }
    }
}
