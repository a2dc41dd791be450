package app.torrenix.mapper

import app.dorreren.DomainEventType
import app.meldevex.Category
import app.mapping4.PresentationMapper

/**
 * Maps the domain event type to the presentation category with the same letter.
 */
class SecurityEventTypeDomainMapper : PresentationMapper<DomainEventType, Category>() {

    override fun map(input: DomainEventType): Category {
        // The when has no else branch, so a new DomainEventType must be mapped here before it
        // compiles. The domain values that are no event kind (Default and the two host-address
        // changes) map to the default category.
        return when (input) {
            DomainEventType.First -> Category.CategoryA.INSTANCE

            DomainEventType.Second -> Category.CategoryB.INSTANCE

            DomainEventType.Third -> Category.CategoryC.INSTANCE

            DomainEventType.Fourth -> Category.CategoryD.INSTANCE

            DomainEventType.Fifth -> Category.CategoryE.INSTANCE

            DomainEventType.Sixth -> Category.CategoryF.INSTANCE

            DomainEventType.Seventh -> Category.CategoryG.INSTANCE

            DomainEventType.Eighth -> Category.CategoryH.INSTANCE

            DomainEventType.Ninth -> Category.CategoryI.INSTANCE

            DomainEventType.Tenth -> Category.CategoryJ.INSTANCE

            DomainEventType.Eleventh -> Category.CategoryK.INSTANCE

            DomainEventType.Twelfth -> Category.CategoryL.INSTANCE

            DomainEventType.Thirteenth -> Category.CategoryM.INSTANCE

            DomainEventType.Fourteenth -> Category.CategoryN.INSTANCE

            DomainEventType.Fifteenth -> Category.CategoryO.INSTANCE

            DomainEventType.Sixteenth -> Category.CategoryP.INSTANCE

            DomainEventType.Seventeenth -> Category.CategoryQ.INSTANCE

            DomainEventType.Default,
            DomainEventType.HostAddressRemoved,
            DomainEventType.HostAddressRuleChanged -> Category.Default.INSTANCE
        }
    }
}
