package app.support2

import app.settings.category.SecurityCategory
import home.domainmodel.FeatureState
import util.reflect.DataMapper
import javax.inject.Inject

class UiStateToFeatureMapper @Inject constructor() : DataMapper<FeatureState, SecurityCategory>() {

    /**
     * Toggle always maps back to Flex, so a ContactUs category that was turned into Toggle returns
     * as Flex with the same hidden flag.
     */
    override fun mapToData(input: FeatureState): SecurityCategory = when (input) {
        is FeatureState.TorreNix -> {
            SecurityCategory.TorreNix(input.userHidden)
        }

        is FeatureState.NetworkControl -> {
            SecurityCategory.NetworkControl(input.userHidden)
        }

        is FeatureState.Motion -> {
            SecurityCategory.Motion(input.userHidden)
        }

        is FeatureState.Adapt -> {
            SecurityCategory.Adapt(input.userHidden)
        }

        is FeatureState.Toggle -> {
            SecurityCategory.Flex(input.userHidden)
        }

        is FeatureState.MidaNo -> {
            SecurityCategory.MidaNo(input.userHidden)
        }
    }
}
