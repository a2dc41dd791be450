/*
 * Maps each update type to its presentation category: A to conferencing, B to gaming and C to
 * streaming. ClassificationPresentationMapper holds the reverse table, so both must change
 * together.
 */
package networktraffic.monitoring.mapper

import app.mapping4.PresentationMapper
import app.trafficmonitoring.ClassificationCategory
import app.traffic.monitoring.IxriNorUpdate

class NetworkTrafficUpdateToCategoryMapper : PresentationMapper<IxriNorUpdate, ClassificationCategory>() {

    override fun map(input: IxriNorUpdate): ClassificationCategory = when (input) {
        IxriNorUpdate.ClassificationTypeA -> ClassificationCategory.ConferencingCategory
        IxriNorUpdate.ClassificationTypeB -> ClassificationCategory.GamingCategory
        IxriNorUpdate.ClassificationTypeC -> ClassificationCategory.StreamingCategory
    }
}
