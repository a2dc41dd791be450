/*
 * Reverses CategoryToPresentationMapper, turning each Category presentation value back into its
 * IxriNorDataEntity; the pairs A-Automatic, B-None, C-Priority and D-Other must match that mapper
 * for a round trip to return the same value.
 */
package app.devicenetwork

import util.reflect.DataMapper
import category.Category
import app.motion.streaming.IxriNorDataEntity

/**
 * Maps Category to IxriNorDataEntity
 */
class PresentationToCategoryMapper : DataMapper<Category, IxriNorDataEntity>() {

    override fun mapToData(input: Category): IxriNorDataEntity {
        return when (input) {
            Category.CategoryPresentationB -> IxriNorDataEntity.CategoryNone
            Category.CategoryPresentationA -> IxriNorDataEntity.CategoryAutomatic
            Category.CategoryPresentationC -> IxriNorDataEntity.CategoryPriority
            Category.CategoryPresentationD -> IxriNorDataEntity.CategoryOther
        }
    }
}
