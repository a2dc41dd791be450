/*
 * Converts the UI content-access model back into the domain ContentAccess2 value, the reverse of
 * ContentAccessUiModelMapper. Each of the four UI cases returns the instance field of one choice.
 */
package app.configuration

import app.mapping4.PresentationMapper
import newperson.domain.ContentAccess2
import com.galdenix.torrenix.mironex.ui.personprofile.model.ContentAccessUiModel

class ContentAccessDomainMapper : PresentationMapper<ContentAccessUiModel, ContentAccess2>() {
    override fun map(input: ContentAccessUiModel): ContentAccess2 {
        // This when has no else, so adding a ContentAccessUiModel case stops compilation here
        // until it is mapped.
        return when (input) {
            is ContentAccessUiModel.NoLimits -> ContentAccess2.FirstChoice.instance
            is ContentAccessUiModel.KidAppropriate -> ContentAccess2.SecondChoice.instance
            is ContentAccessUiModel.TeenagerFriendly -> ContentAccess2.ThirdChoice.instance
            is ContentAccessUiModel.AdultSensitive -> ContentAccess2.FourthChoice.instance
        }
    }
}
