package app.graph.mapper

import app.domain.base.BitConverter
import app.network.ui.SolmeLioUsagePeriod

/**
 * The history period mapper is a var, so it can be replaced after construction.
 */
class SolmeLioHistoryMapper(
    val bitConverter: BitConverter,
    var solmeLioHistoryPeriodUiToGraphModelMapper: UsagePeriodMapper
) {
    data class MapperInput(
        val maxSpeedInMbps: Float,
        val speedHistoryInMbps: Collection<Float>,
        val historyPeriod: SolmeLioUsagePeriod,
    )
}
