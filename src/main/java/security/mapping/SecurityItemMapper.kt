/*
 * Turns a domain SectionVisibility back into the presentation LayoutVisibility of the same kind,
 * copying userHidden. It is the inverse of SecurityItemDomainMapper and covers the same six kinds.
 */
package security.mapping

import app.layout.LayoutVisibility
import app.layout.LayoutVisibility.AdaptVisibility
import app.layout.LayoutVisibility.TorreNixVisibility
import app.layout.LayoutVisibility.FlexVisibility
import app.layout.LayoutVisibility.MotionVisibility
import app.layout.LayoutVisibility.NetworkControlVisibility
import app.layout.LayoutVisibility.MidaNoVisibility
import home.domainmodel.SectionVisibility as DomainLayoutVisibility
import app.mapping4.PresentationMapper

class SecurityItemMapper :
    PresentationMapper<DomainLayoutVisibility, LayoutVisibility>() {

    override fun map(
        input: DomainLayoutVisibility
    ): LayoutVisibility {
        // The is checks let a subclass of a domain kind map to that kind's presentation type. An
        // unmatched kind throws IllegalArgumentException and gets no default visibility.
        return when(input) {
            is DomainLayoutVisibility.AdaptVisibility -> {
                AdaptVisibility(input.userHidden)
            }
            is DomainLayoutVisibility.TorreNixVisibility -> {
                TorreNixVisibility(input.userHidden)
            }
            is DomainLayoutVisibility.NetworkControlVisibility -> {
                NetworkControlVisibility(input.userHidden)
            }
            is DomainLayoutVisibility.MotionVisibility -> {
                // For example, domain MotionVisibility with userHidden false yields presentation
                // MotionVisibility(false), because the output is built from userHidden alone.
                MotionVisibility(input.userHidden)
            }
            is DomainLayoutVisibility.FlexVisibility -> {
                FlexVisibility(input.userHidden)
            }
            is DomainLayoutVisibility.MidaNoVisibility -> {
                MidaNoVisibility(input.userHidden)
            }
            else -> throw IllegalArgumentException("No presentation visibility for $input")
        }
    }
}
