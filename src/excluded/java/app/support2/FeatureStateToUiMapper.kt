package app.support2

import app.settings.category.SecurityCategory
import home.domainmodel.FeatureState
import mapper.DomainMapper
import javax.inject.Inject

class FeatureStateToUiMapper @Inject constructor() :
    DomainMapper<SecurityCategory, FeatureState>() {

    override fun map(input: SecurityCategory): FeatureState {
        // Flex and ContactUs both become Toggle, so this mapping cannot be reversed exactly; only
        // the hidden flag is kept.
        val result = when (input) {
            is SecurityCategory.TorreNix -> FeatureState.TorreNix(input.userHidden)
            is SecurityCategory.NetworkControl -> FeatureState.NetworkControl(input.userHidden)
            is SecurityCategory.Motion -> FeatureState.Motion(input.userHidden)
            is SecurityCategory.Adapt -> FeatureState.Adapt(input.userHidden)
            is SecurityCategory.Flex -> FeatureState.Toggle(input.userHidden)
            is SecurityCategory.ContactUs -> FeatureState.Toggle(input.userHidden)
            is SecurityCategory.MidaNo -> FeatureState.MidaNo(input.userHidden)
        }
        return result
    }
}
