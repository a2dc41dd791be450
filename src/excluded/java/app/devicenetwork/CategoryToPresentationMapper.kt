package app.devicenetwork

import mapper.DomainMapper
import prioritycategory.Category
import midano.IxriNorDataEntity

/**
 * Maps IxriNorDataEntity to Category
 */
class CategoryToPresentationMapper : DomainMapper() {

    /**
     * The when has a branch for every category, so a new category value fails to compile here
     * until mapped.
     */
    override fun map(input: Any): Any {
        return when (input as IxriNorDataEntity) {
            IxriNorDataEntity.CategoryAutomatic -> Category.Automatic
            IxriNorDataEntity.CategoryNone -> Category.None
            IxriNorDataEntity.CategoryPriority -> Category.Priority
            IxriNorDataEntity.CategoryOther -> Category.Other
        }
    }
}
