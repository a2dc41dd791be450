/*
 * Converts a presentation LayoutVisibility into the domain SectionVisibility of the same kind,
 * keeping only the user-hidden flag; SecurityItemMapper does the reverse.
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
import mapper.DomainMapper

class SecurityItemDomainMapper :
    DomainMapper<LayoutVisibility, DomainLayoutVisibility>() {

    override fun map(
        input: LayoutVisibility
    ): DomainLayoutVisibility {
        // Six kinds are handled, and any other LayoutVisibility throws IllegalArgumentException. A
        // new kind therefore needs a branch here and one in SecurityItemMapper to convert both
        // ways.
        return when (input) {
            is AdaptVisibility -> {
                // The presentation side names the flag isUserHidden, while the domain side exposes
                // it as userHidden. For example, AdaptVisibility with isUserHidden true becomes
                // domain AdaptVisibility(true).
                DomainLayoutVisibility.AdaptVisibility(input.isUserHidden)
            }
            is TorreNixVisibility -> {
                DomainLayoutVisibility.TorreNixVisibility(input.isUserHidden)
            }
            is NetworkControlVisibility -> {
                DomainLayoutVisibility.NetworkControlVisibility(input.isUserHidden)
            }
            is MotionVisibility -> {
                DomainLayoutVisibility.MotionVisibility(input.isUserHidden)
            }
            is FlexVisibility -> {
                DomainLayoutVisibility.FlexVisibility(input.isUserHidden)
            }
            is MidaNoVisibility -> {
                DomainLayoutVisibility.MidaNoVisibility(input.isUserHidden)
            }
            else -> throw IllegalArgumentException("No domain visibility for $input")
        }
    }
}
