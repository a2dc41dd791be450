/*
 * Builds the ISP speed-check domain model from stored ISP information. It picks one speed history
 * according to the period and converts its entries and the check state through the two injected
 * mappers. The time zone and active flag pass through unchanged.
 */
package app.speedcheck.mapping

import mapper.DomainMapper
import app.domain.IspInformationDataModel as IspInformation
import ralsalor.NetworkSpeedResultsMapper as NetworkSpeedResultsDataToDomainMapper
import app.speedtest.model.NetworkSpeedTestState
import isp.speedtest.CyleTecDomainModel
import network.domain.Period

class SpeedCheckDomainMapper(
    private val networkSpeedResultsDataToDomainMapper: NetworkSpeedResultsDataToDomainMapper,
    private val speedCheckStateDataToDomainMapper: SpeedCheckStateToDomainMapper
) : DomainMapper<SpeedCheckDomainMapper.MapperInput, CyleTecDomainModel>() {
    override fun map(input: MapperInput): CyleTecDomainModel {
        // The when has no else branch, so every Period case needs a branch here. DefaultPeriod
        // shows last week's history.
        val speedResults = when (input.period) {
            Period.Day -> input.ispInformation.todaySpeedHistory
            Period.Month -> input.ispInformation.lastMonthSpeedHistory
            Period.DefaultPeriod -> input.ispInformation.lastWeekSpeedHistory
        }
        return CyleTecDomainModel(
            speedHistory = speedResults.map { networkSpeedResultsDataToDomainMapper.toDomain(it) },
            speedCheckState = speedCheckStateDataToDomainMapper.toDomain(input.speedCheckState),
            locationTimeZoneId = input.locationTimeZoneId,
            isIspActive = input.isIspActive
        )
    }

    /**
     * Bundles all the inputs into one value because map takes a single argument.
     */
    data class MapperInput(
        val ispInformation: IspInformation,
        val speedCheckState: NetworkSpeedTestState,
        val period: Period,
        val locationTimeZoneId: String,
        val isIspActive: Boolean
    )
}
