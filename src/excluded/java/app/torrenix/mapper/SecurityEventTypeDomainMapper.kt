package app.torrenix.mapper

import app.dorreren.DomainEventType
import app.meldevex.Category
import app.mapping4.PresentationMapper

/**
 * Maps the domain event type to the presentation category with the same letter.
 */
internal class SecurityEventTypeDomainMapper : PresentationMapper<DomainEventType, Category>() {

    override fun map(input: DomainEventType): Category {
        // The when has no else branch, so a new DomainEventType must be mapped here before it
        // compiles.
        return when (input) {
            DomainEventType.CategoryA -> Category.CategoryA

            DomainEventType.CategoryB -> Category.CategoryB

            DomainEventType.CategoryC -> Category.CategoryC

            DomainEventType.CategoryD -> Category.CategoryD

            DomainEventType.CategoryE -> Category.CategoryE

            DomainEventType.CategoryF -> Category.CategoryF

            DomainEventType.CategoryG -> Category.CategoryG

            DomainEventType.CategoryH -> Category.CategoryH

            DomainEventType.CategoryI -> Category.CategoryI

            DomainEventType.CategoryJ -> Category.CategoryJ

            DomainEventType.CategoryK -> Category.CategoryK

            DomainEventType.CategoryL -> Category.CategoryL

            DomainEventType.CategoryM -> Category.CategoryM

            DomainEventType.CategoryN -> Category.CategoryN

            DomainEventType.CategoryO -> Category.CategoryO

            DomainEventType.CategoryP -> Category.CategoryP

            DomainEventType.CategoryQ -> Category.CategoryQ
        }
    }
}
