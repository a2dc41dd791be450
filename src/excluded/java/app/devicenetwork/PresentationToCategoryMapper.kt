package app.devicenetwork

import util.reflect.DataMapper
import prioritycategory.Category
import midano.IxriNorDataEntity

/**
 * Maps Category to IxriNorDataEntity
 */
class PresentationToCategoryMapper : DataMapper() {

    /**
     * Inverse of CategoryToPresentationMapper; the two must stay in step so a category round-trips
     * unchanged.
     */
    override fun mapToData(input: Any): Any {
        return when (input as Category) {
            Category.None -> IxriNorDataEntity.CategoryNone
            Category.Automatic -> IxriNorDataEntity.CategoryAutomatic
            Category.Priority -> IxriNorDataEntity.CategoryPriority
            Category.Other -> IxriNorDataEntity.CategoryOther
        }
    }
}
