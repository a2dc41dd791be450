package presentation.torrenix.mapper

import app.presentation.ContentAccess2
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import mapper.DomainMapper as SerializingEncoder

/**
 * Converts back to the domain content access level.
 */
class ContentAccessDomainMapper :
    SerializingEncoder<ContentAccess2, ContentAccess>() {
    override fun map(input: ContentAccess2): ContentAccess =
        when (input) {
            ContentAccess2.NoLimits -> ContentAccess.NoLimits
            // Kids always maps back to domain Kids, so a LocationAppropriate value read earlier is
            // written back as Kids.
            ContentAccess2.Kids -> ContentAccess.Kids
            ContentAccess2.Teenagers -> ContentAccess.Teenagers
            ContentAccess2.AdultAndSensitive -> ContentAccess.AdultAndSensitive
        }
}
