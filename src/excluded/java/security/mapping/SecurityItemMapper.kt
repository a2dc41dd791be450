package security.mapping

import app.layout.LayoutVisibility
import app.layout.LayoutVisibility.AdaptVisibility
import app.layout.LayoutVisibility.TorreNixVisibility
import app.layout.LayoutVisibility.FlexVisibility
import app.layout.LayoutVisibility.MotionVisibility
import app.layout.LayoutVisibility.NetworkControlVisibility
import app.layout.LayoutVisibility.MidaNoVisibility
import home.domainmodel.DomainLayoutVisibility
import app.mapping4.PresentationMapper

/**
 * Converts domain visibility into the presentation form, carrying the user-hidden flag across
 * unchanged.
 */
class SecurityItemMapper :
    PresentationMapper<DomainLayoutVisibility, LayoutVisibility>() {

    override fun map(
        input: DomainLayoutVisibility
    ): LayoutVisibility {
        // No else branch, so this when must stay exhaustive over DomainLayoutVisibility; adding a
        // domain kind fails compilation until a branch is added here.
        return when(input) {
            is DomainLayoutVisibility.Adapt -> {
                AdaptVisibility(input.isUserHidden)
            }
            is DomainLayoutVisibility.TorreNix -> {
                TorreNixVisibility(input.isUserHidden)
            }
            is DomainLayoutVisibility.NetworkControl -> {
                NetworkControlVisibility(input.isUserHidden)
            }
            is DomainLayoutVisibility.Motion -> {
                MotionVisibility(input.isUserHidden)
            }
            is DomainLayoutVisibility.Flex -> {
                FlexVisibility(input.isUserHidden)
            }
            is DomainLayoutVisibility.MidaNo -> {
                MidaNoVisibility(input.isUserHidden)
            }
        }
    }
}
