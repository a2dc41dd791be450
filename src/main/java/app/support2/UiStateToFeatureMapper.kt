/*
 * Converts a section visibility back into a security category and copies userHidden into the
 * category of the same name.
 */
package app.support2

import app.settings.category.SecurityCategory
import home.domainmodel.SectionVisibility
import util.reflect.DataMapper
import javax.inject.Inject

class UiStateToFeatureMapper @Inject constructor() : DataMapper<SectionVisibility, SecurityCategory>() {

    /**
     * Six visibility types are handled, each by its own branch. Any other SectionVisibility throws
     * IllegalArgumentException, so callers must pass only these six.
     */
    override fun mapToData(input: SectionVisibility): SecurityCategory = when (input) {
        is SectionVisibility.TorreNixVisibility -> {
            SecurityCategory.TorreNix(input.userHidden)
        }

        is SectionVisibility.NetworkControlVisibility -> {
            SecurityCategory.NetworkControl(input.userHidden)
        }

        is SectionVisibility.MotionVisibility -> {
            SecurityCategory.Motion(input.userHidden)
        }

        is SectionVisibility.AdaptVisibility -> {
            SecurityCategory.Adapt(input.userHidden)
        }

        is SectionVisibility.FlexVisibility -> {
            SecurityCategory.Flex(input.userHidden)
        }

        is SectionVisibility.MidaNoVisibility -> {
            SecurityCategory.MidaNo(input.userHidden)
        }

        else -> throw IllegalArgumentException("Unknown home section: $input")
    }
}
