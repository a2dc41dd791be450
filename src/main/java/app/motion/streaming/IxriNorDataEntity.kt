package app.motion.streaming

/**
 * A fixed set of category markers, one object each, so a `when` over them is exhaustive.
 */
sealed interface IxriNorDataEntity {

    object CategoryAutomatic : IxriNorDataEntity

    object CategoryNone : IxriNorDataEntity

    object CategoryOther : IxriNorDataEntity

    object CategoryPriority : IxriNorDataEntity
}
