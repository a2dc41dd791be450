/*
 * Maps the presentation content-access choice back to the domain value.
 */
package presentation.torrenix.mapper

import newperson.domain.ContentAccess2
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import mapper.DomainMapper

class ContentAccessDomainMapper :
    DomainMapper<ContentAccess2, ContentAccess>() {
    /**
     * FirstChoice, SecondChoice and ThirdChoice give NoLimits, Kids and Teenagers, and any other
     * value, FourthChoice included, falls to AdultAndSensitive.
     */
    override fun map(input: ContentAccess2): ContentAccess =
        when (input) {
            is ContentAccess2.FirstChoice -> ContentAccess.NoLimits
            is ContentAccess2.SecondChoice -> ContentAccess.Kids
            is ContentAccess2.ThirdChoice -> ContentAccess.Teenagers
            else -> ContentAccess.AdultAndSensitive
        }
}
