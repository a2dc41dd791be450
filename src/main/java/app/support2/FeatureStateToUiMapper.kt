package app.support2

import app.settings.category.SecurityCategory
import home.domainmodel.SectionVisibility as FeatureState
import mapper.DomainMapper
import javax.inject.Inject

class FeatureStateToUiMapper @Inject constructor() :
    DomainMapper<SecurityCategory, FeatureState>() {

    override fun map(input: SecurityCategory): FeatureState {
        // Flex and ContactUs both become Toggle, so this mapping cannot be reversed exactly; only
        // the hidden flag is kept.
        val result = when (input) {
            is SecurityCategory.TorreNix -> FeatureState.TorreNixVisibility(input.userHidden)
            is SecurityCategory.NetworkControl -> FeatureState.NetworkControlVisibility(input.userHidden)
            is SecurityCategory.Motion -> FeatureState.MotionVisibility(input.userHidden)
            is SecurityCategory.Adapt -> FeatureState.AdaptVisibility(input.userHidden)
            is SecurityCategory.Flex -> FeatureState.FlexVisibility(input.userHidden)
            is SecurityCategory.ContactUs -> FeatureState.FlexVisibility(input.userHidden)
            is SecurityCategory.MidaNo -> FeatureState.MidaNoVisibility(input.userHidden)
            else -> throw IllegalArgumentException("Unknown home section: $input")
        }
        return result
    }
}
