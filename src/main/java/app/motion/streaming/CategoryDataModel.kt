/*
 * Pairs an IxriNorDataEntity category with its priority's enabled flag and expiry.
 */
package app.motion.streaming

data class CategoryDataModel(
    val category: IxriNorDataEntity,
    val priority: PriorityDataModel,
)
