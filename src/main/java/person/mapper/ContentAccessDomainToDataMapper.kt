/*
 * Maps domain content access choices onto data-layer levels. The first, second and third choices
 * become no limits, kids and teenagers.
 */
package person.mapper

import util.reflect.DataMapper
import app.person.model.ContentAccessData
import newperson.domain.ContentAccess2

class ContentAccessDomainToDataMapper : DataMapper<ContentAccess2, ContentAccessData>() {
    /**
     * Any other choice falls to the else branch and becomes adult and sensitive, so an unmapped
     * subtype raises no compile error.
     */
    override fun mapToData(input: ContentAccess2) = when (input) {
        is ContentAccess2.FirstChoice -> ContentAccessData.NoLimits
        is ContentAccess2.SecondChoice -> ContentAccessData.Kids
        is ContentAccess2.ThirdChoice -> ContentAccessData.Teenagers
        else -> ContentAccessData.AdultAndSensitive
    }
}
