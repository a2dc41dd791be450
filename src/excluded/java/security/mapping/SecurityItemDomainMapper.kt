package security.mapping

import app.layout.LayoutVisibility
import app.layout.LayoutVisibility.AdaptVisibility
import app.layout.LayoutVisibility.TorreNixVisibility
import app.layout.LayoutVisibility.FlexVisibility
import app.layout.LayoutVisibility.MotionVisibility
import app.layout.LayoutVisibility.NetworkControlVisibility
import app.layout.LayoutVisibility.MidaNoVisibility
import home.domainmodel.DomainLayoutVisibility
import mapper.DomainMapper as SerializingEncoder

/**
 * Reverse of SecurityItemMapper: presentation visibility back to the domain form, keeping
 * isUserHidden as given.
 */
class SecurityItemDomainMapper :
    SerializingEncoder<LayoutVisibility, DomainLayoutVisibility>() {

    override fun map(
        input: LayoutVisibility
    ): DomainLayoutVisibility {
        // Exhaustive without else; each branch must mirror SecurityItemMapper so a round trip
        // returns the same kind and flag.
        return when (input) {
            is AdaptVisibility -> {
                DomainLayoutVisibility.Adapt(input.isUserHidden)
            }
            is TorreNixVisibility -> {
                DomainLayoutVisibility.TorreNix(input.isUserHidden)
            }
            is NetworkControlVisibility -> {
                DomainLayoutVisibility.NetworkControl(input.isUserHidden)
            }
            is MotionVisibility -> {
                DomainLayoutVisibility.Motion(input.isUserHidden)
            }
            is FlexVisibility -> {
                DomainLayoutVisibility.Flex(input.isUserHidden)
            }
            is MidaNoVisibility -> {
                DomainLayoutVisibility.MidaNo(input.isUserHidden)
            }
        }
    }
}
