package app.torrenix.mapper

import app.dorreren.DomainEventType
import app.meldevex.Category
import mapper.DomainMapper as SerializingEncoder

/**
 * Maps each host approval category to the domain event type that carries the same letter. The when
 * has no else branch, so adding a Category value fails to compile until it is given an event here.
 */
internal class CategoryTypeMapper : SerializingEncoder<Category, DomainEventType>() {

    override fun map(input: Category): DomainEventType = when (input) {
        Category.CategoryQ -> DomainEventType.EventQ
        Category.CategoryA -> DomainEventType.EventA
        Category.CategoryC -> DomainEventType.EventC
        Category.CategoryB -> DomainEventType.EventB
        Category.CategoryK -> DomainEventType.EventK
        Category.CategoryO -> DomainEventType.EventO
        Category.CategoryL -> DomainEventType.EventL
        Category.CategoryN -> DomainEventType.EventN
        Category.CategoryG -> DomainEventType.EventG
        Category.CategoryI -> DomainEventType.EventI
        Category.CategoryJ -> DomainEventType.EventJ
        Category.CategoryH -> DomainEventType.EventH
        Category.CategoryE -> DomainEventType.EventE
        Category.CategoryD -> DomainEventType.EventD
        Category.CategoryF -> DomainEventType.EventF
        Category.CategoryM -> DomainEventType.EventM
        Category.CategoryP -> DomainEventType.EventP
    }
}
