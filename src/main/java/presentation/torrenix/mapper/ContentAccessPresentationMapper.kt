/*
 * Maps domain content access to the numbered presentation choices, which ContentAccessDomainMapper
 * turns back into domain values.
 */
package presentation.torrenix.mapper

import newperson.domain.ContentAccess2
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import app.mapping4.PresentationMapper

class ContentAccessPresentationMapper :
    PresentationMapper<ContentAccess, ContentAccess2>() {
    override fun map(input: ContentAccess): ContentAccess2 =
        when (input) {
            ContentAccess.NoLimits -> ContentAccess2.FirstChoice.instance
            // Kids and LocationAppropriate share SecondChoice, so LocationAppropriate that goes
            // out here and back through ContentAccessDomainMapper returns as Kids.
            ContentAccess.Kids, ContentAccess.LocationAppropriate -> ContentAccess2.SecondChoice.instance
            ContentAccess.Teenagers -> ContentAccess2.ThirdChoice.instance
            ContentAccess.AdultAndSensitive -> ContentAccess2.FourthChoice.instance
        }
}
