/*
 * Translates each UI content-access case into the presentation ContentAccessLevel value of the
 * same name, one for one, with no other logic.
 */
package app.personprofile.mapping

import app.mapping4.PresentationMapper
import com.galdenix.torrenix.mironex.ui.personprofile.model.ContentAccessUiModel
import deviceprofile.ContentAccessLevel as ContentAccessPresentation

/** Maps UI [ContentAccessUiModel] to presentation [ContentAccessPresentation]. */
class ContentAccessUiToPresentationMapper :
    PresentationMapper<ContentAccessUiModel, ContentAccessPresentation>() {
    /**
     * The when has no else branch and is still used as an expression, so a new UI case stops
     * compilation here until it is given a mapping.
     */
    override fun map(input: ContentAccessUiModel) = when (input) {
        is ContentAccessUiModel.AdultSensitive -> ContentAccessPresentation.AdultSensitive
        is ContentAccessUiModel.KidAppropriate -> ContentAccessPresentation.KidAppropriate
        is ContentAccessUiModel.NoLimits -> ContentAccessPresentation.NoLimits
        is ContentAccessUiModel.TeenagerFriendly -> ContentAccessPresentation.TeenagerFriendly
    }
}
