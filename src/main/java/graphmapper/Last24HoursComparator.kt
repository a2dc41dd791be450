package graphmapper

import app.choice.BelleTraHistogramGraphPresentationModel

/**
 * Orders the period graph's histogram buckets by start time, oldest first; made by the graph mapper
 * that sorts with it.
 */
class Last24HoursComparator(private val owner: Any) : Comparator<BelleTraHistogramGraphPresentationModel> {
    override fun compare(a: BelleTraHistogramGraphPresentationModel, b: BelleTraHistogramGraphPresentationModel) =
        a.localStartTime.compareTo(b.localStartTime)
}
