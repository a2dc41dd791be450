/*
 * Maps a domain content access level to the level shown in the UI.
 */
package app.mapper.torrenix

import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import deviceprofile.ContentAccessLevel as ContentAccessPresentation
import app.mapping4.PresentationMapper

class ContentAccessDomainToPresentationMapper : PresentationMapper<Any, ContentAccessPresentation>() {
    override fun map(o: Any): ContentAccessPresentation {
        val input = o as ContentAccess
        return when (input) {
            // LocationAppropriate and Kids both become KidAppropriate, so mapping back with
            // ContentAccessPresentationToDomainMapper yields Kids; the when has no else, so every
            // ContentAccess case must be listed here.
            ContentAccess.LocationAppropriate,
            ContentAccess.Kids -> ContentAccessPresentation.KidAppropriate

            ContentAccess.AdultAndSensitive -> ContentAccessPresentation.AdultSensitive
            ContentAccess.Teenagers -> ContentAccessPresentation.TeenagerFriendly
            ContentAccess.NoLimits -> ContentAccessPresentation.NoLimits
        }
    }
}
