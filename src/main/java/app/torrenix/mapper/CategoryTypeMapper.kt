package app.torrenix.mapper

import app.dorreren.DomainEventType
import app.meldevex.Category
import mapper.DomainMapper

/**
 * Maps each host approval category to the domain event type of the same place in the alphabet (A is
 * First, Q is Seventeenth), the inverse of SecurityEventTypeDomainMapper; the default category is the
 * default event type.
 */
class CategoryTypeMapper : DomainMapper<Category, DomainEventType>() {

    override fun map(input: Category): DomainEventType = when (input) {
        Category.CategoryQ.INSTANCE -> DomainEventType.Seventeenth
        Category.CategoryA.INSTANCE -> DomainEventType.First
        Category.CategoryC.INSTANCE -> DomainEventType.Third
        Category.CategoryB.INSTANCE -> DomainEventType.Second
        Category.CategoryK.INSTANCE -> DomainEventType.Eleventh
        Category.CategoryO.INSTANCE -> DomainEventType.Fifteenth
        Category.CategoryL.INSTANCE -> DomainEventType.Twelfth
        Category.CategoryN.INSTANCE -> DomainEventType.Fourteenth
        Category.CategoryG.INSTANCE -> DomainEventType.Seventh
        Category.CategoryI.INSTANCE -> DomainEventType.Ninth
        Category.CategoryJ.INSTANCE -> DomainEventType.Tenth
        Category.CategoryH.INSTANCE -> DomainEventType.Eighth
        Category.CategoryE.INSTANCE -> DomainEventType.Fifth
        Category.CategoryD.INSTANCE -> DomainEventType.Fourth
        Category.CategoryF.INSTANCE -> DomainEventType.Sixth
        Category.CategoryM.INSTANCE -> DomainEventType.Thirteenth
        Category.CategoryP.INSTANCE -> DomainEventType.Sixteenth
        else -> DomainEventType.Default
    }
}
