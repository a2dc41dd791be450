package app.configuration

import app.common.mapper2.UiMapper
import newperson.domain.ContentAccess2
import com.galdenix.torrenix.mironex.ui.personprofile.model.ContentAccessUiModel

class ContentAccessUiModelMapper : UiMapper<ContentAccess2, ContentAccessUiModel>() {
    override fun mapInput(input: ContentAccess2): ContentAccessUiModel {
        // Each ContentAccess2 choice has its model; the type is a Java class, so the when ends in else.
        return when (input) {
            // Each call returns a freshly constructed UI model instance.
            is ContentAccess2.FirstChoice -> ContentAccessUiModel.NoLimits()
            is ContentAccess2.SecondChoice -> ContentAccessUiModel.KidAppropriate()
            is ContentAccess2.ThirdChoice -> ContentAccessUiModel.TeenagerFriendly()
            else -> ContentAccessUiModel.AdultSensitive()
        }
    }
}
