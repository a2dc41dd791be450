/*
 * Turns a stored security category into the matching section-visibility model and copies its
 * userHidden flag across unchanged.
 */
package app.support2

import app.settings.category.SecurityCategory
import home.domainmodel.SectionVisibility
import mapper.DomainMapper
import javax.inject.Inject

class FeatureStateToUiMapper @Inject constructor() :
    DomainMapper<SecurityCategory, SectionVisibility>() {

    override fun map(input: SecurityCategory): SectionVisibility {
        // TorreNix, NetworkControl, Motion, Adapt, Flex and MidaNo each map to the visibility type
        // of the same name, and ContactUs maps to FlexVisibility. Any other category throws
        // IllegalArgumentException, so callers may pass only these seven.
        return when (input) {
            is SecurityCategory.TorreNix -> SectionVisibility.TorreNixVisibility(input.userHidden)
            is SecurityCategory.NetworkControl -> SectionVisibility.NetworkControlVisibility(input.userHidden)
            is SecurityCategory.Motion -> SectionVisibility.MotionVisibility(input.userHidden)
            is SecurityCategory.Adapt -> SectionVisibility.AdaptVisibility(input.userHidden)
            is SecurityCategory.Flex -> SectionVisibility.FlexVisibility(input.userHidden)
            is SecurityCategory.ContactUs -> SectionVisibility.FlexVisibility(input.userHidden)
            is SecurityCategory.MidaNo -> SectionVisibility.MidaNoVisibility(input.userHidden)
            else -> throw IllegalArgumentException("Unknown home section: $input")
        }
    }
}
