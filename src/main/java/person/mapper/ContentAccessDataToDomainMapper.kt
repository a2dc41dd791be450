/*
 * Translates each data-layer content access level to the domain level of the same name, with one
 * case per value.
 */
package person.mapper

import mapper.DomainMapper
import app.person.model.ContentAccessData
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess

class ContentAccessDataToDomainMapper : DomainMapper<ContentAccessData, ContentAccess>() {

    /**
     * The when has no else branch, so a level added to the data type will not compile until it is
     * mapped here.
     */
    override fun map(input: ContentAccessData) = when (input) {
        ContentAccessData.NoLimits -> ContentAccess.NoLimits
        ContentAccessData.Kids -> ContentAccess.Kids
        ContentAccessData.Teenagers -> ContentAccess.Teenagers
        ContentAccessData.AdultAndSensitive -> ContentAccess.AdultAndSensitive
    }
}
