package app.mapper.torrenix

import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import device.profile.ContentAccessPresentation
import mapper.DomainMapper as SerializingEncoder

/**
 * Kids maps back to Kids, so a domain LocationAppropriate shown as Kids is saved as Kids.
 */
class ContentAccessPresentationToDomainMapper : SerializingEncoder<Any, Any>() {
    override fun map(o: Any): Any {
        return when (o as ContentAccessPresentation) {
            ContentAccessPresentation.AdultAndSensitive -> ContentAccess.AdultAndSensitive
            ContentAccessPresentation.Teenagers -> ContentAccess.Teenagers
            ContentAccessPresentation.Kids -> ContentAccess.Kids
            ContentAccessPresentation.NoLimits -> ContentAccess.NoLimits
        }
    }
}
