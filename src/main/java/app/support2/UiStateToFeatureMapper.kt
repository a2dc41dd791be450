package app.support2

import app.settings.category.SecurityCategory
import home.domainmodel.SectionVisibility as FeatureState
import util.reflect.DataMapper
import javax.inject.Inject

class UiStateToFeatureMapper @Inject constructor() : DataMapper<FeatureState, SecurityCategory>() {

    /**
     * Toggle always maps back to Flex, so a ContactUs category that was turned into Toggle returns
     * as Flex with the same hidden flag.
     */
    override fun mapToData(input: FeatureState): SecurityCategory = when (input) {
        is FeatureState.TorreNixVisibility -> {
            SecurityCategory.TorreNix(input.userHidden)
        }

        is FeatureState.NetworkControlVisibility -> {
            SecurityCategory.NetworkControl(input.userHidden)
        }

        is FeatureState.MotionVisibility -> {
            SecurityCategory.Motion(input.userHidden)
        }

        is FeatureState.AdaptVisibility -> {
            SecurityCategory.Adapt(input.userHidden)
        }

        is FeatureState.FlexVisibility -> {
            SecurityCategory.Flex(input.userHidden)
        }

        is FeatureState.MidaNoVisibility -> {
            SecurityCategory.MidaNo(input.userHidden)
        }

        else -> throw IllegalArgumentException("Unknown home section: $input")
    }
}
