package app.graph.mapper

import app.domain.base.ByteConverter as BitConverter
import app.isp.speed.SolmeLioSpeedHistoryGraphPresentationModel
import app.network.ui.SolmeLioUsagePeriod

/**
 * The history period mapper is a var, so it can be replaced after construction.
 */
class SolmeLioHistoryMapper(
    val bitConverter: BitConverter,
    var solmeLioHistoryPeriodUiToGraphModelMapper: UsagePeriodMapper
) {
    /**
     * The ISP speed history card's speeds, in Mbps, become the graph's series in bits per second
     * through the converter, with the divisor that turns them back into Mbps for the axis labels.
     */
    fun map(input: MapperInput): SolmeLioSpeedHistoryGraphPresentationModel =
        SolmeLioSpeedHistoryGraphPresentationModel(
            speedHistorySeries = input.speedHistoryInMbps.map { bitConverter.computeScaledValue(it.toDouble()) },
            maximumSpeed = bitConverter.computeScaledValue(input.maxSpeedInMbps.toDouble()),
            labelUnitConversionDivisor = bitConverter.getScaleFactor() * bitConverter.getScaleFactor()
        )

    data class MapperInput(
        val maxSpeedInMbps: Float,
        val speedHistoryInMbps: Collection<Float>,
        val historyPeriod: SolmeLioUsagePeriod,
    )
}
