/*
 * Translates each of the four IxriNorDataEntity values one-to-one into a Category presentation
 * value, and PresentationToCategoryMapper holds the reverse pairs.
 */
package app.devicenetwork

import mapper.DomainMapper
import category.Category
import app.motion.streaming.IxriNorDataEntity

/**
 * Maps IxriNorDataEntity to Category
 */
class CategoryToPresentationMapper : DomainMapper<IxriNorDataEntity, Category>() {

    override fun map(input: IxriNorDataEntity): Category {
        // This when has no else branch, so a new IxriNorDataEntity value with no case here fails
        // to compile instead of falling through.
        return when (input) {
            IxriNorDataEntity.CategoryAutomatic -> Category.CategoryPresentationA
            IxriNorDataEntity.CategoryNone -> Category.CategoryPresentationB
            IxriNorDataEntity.CategoryPriority -> Category.CategoryPresentationC
            IxriNorDataEntity.CategoryOther -> Category.CategoryPresentationD
        }
    }
}
