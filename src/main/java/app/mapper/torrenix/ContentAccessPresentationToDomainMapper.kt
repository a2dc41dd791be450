/*
 * Maps a UI content access level back to the domain level and returns Any, so callers such as
 * PersonAccessPresentationToDomainMapper cast the result to ContentAccess.
 */
package app.mapper.torrenix

import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import deviceprofile.ContentAccessLevel as ContentAccessPresentation
import mapper.DomainMapper

class ContentAccessPresentationToDomainMapper : DomainMapper<Any, Any>() {
    override fun map(o: Any): Any {
        return when (o as ContentAccessPresentation) {
            ContentAccessPresentation.AdultSensitive -> ContentAccess.AdultAndSensitive
            ContentAccessPresentation.TeenagerFriendly -> ContentAccess.Teenagers
            ContentAccessPresentation.KidAppropriate -> ContentAccess.Kids
            // An unset (Default) level is treated as no limits.
            ContentAccessPresentation.NoLimits, ContentAccessPresentation.Default -> ContentAccess.NoLimits
        }
    }
}
