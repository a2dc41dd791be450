/*
 * Reduces a set of content categories from the API to one domain access level.
 */
package torrenix.mapping

import com.galdenix.wifi.data.torrenix.model.ContentApiModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import mapper.DomainMapper
class ContentSetToAccessMapper : DomainMapper<Set<ContentApiModel>, ContentAccess>() {

    // The first content category found, in this order, decides the access level.
    override fun map(input: Set<ContentApiModel>) = when {
        // For example, a set holding both KIDS and ADULT_SENSITIVE maps to Kids, because KIDS is
        // checked first.
        input.contains(ContentApiModel.LOCATION_APPROPRIATE) -> ContentAccess.LocationAppropriate
        input.contains(ContentApiModel.KIDS) -> ContentAccess.Kids
        input.contains(ContentApiModel.TEENAGERS) -> ContentAccess.Teenagers
        // An empty set, or one holding only other categories such as AD_BLOCKING, falls past here
        // to NoLimits.
        input.contains(ContentApiModel.ADULT_SENSITIVE) -> ContentAccess.AdultAndSensitive
        else -> ContentAccess.NoLimits
    }
}
