/*
 * Translates each of the three classification values into its matching category entity, one to
 * one, using no other input or state.
 */
package app.empty

import util.reflect.DataMapper
import app.traffic.monitoring.IxriNorUpdate
import app.motion.streaming.IxriNorDataEntity

class ClassificationCategoryMapper : DataMapper<IxriNorUpdate, IxriNorDataEntity>() {

    /**
     * With no else branch, this when compiles only while these three cases cover every
     * IxriNorUpdate value.
     */
    override fun mapToData(input: IxriNorUpdate): IxriNorDataEntity = when (input) {
        IxriNorUpdate.ClassificationTypeA -> IxriNorDataEntity.CategoryAutomatic
        IxriNorUpdate.ClassificationTypeB -> IxriNorDataEntity.CategoryPriority
        IxriNorUpdate.ClassificationTypeC -> IxriNorDataEntity.CategoryOther
    }
}
