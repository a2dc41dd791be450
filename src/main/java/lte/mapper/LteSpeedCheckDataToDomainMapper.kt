/*
 * Converts a speed-check history into its domain form. Each stored result goes through the result
 * mapper in order, the current check state goes through the state mapper, and isLteActive is
 * copied unchanged.
 */
package lte.mapper

import app.domain.LteNetworkSpeedHistoryDataModel
import mapper.DomainMapper
import network.domain.LteNetworkSpeedHistoryDomainModel

internal class LteSpeedCheckDataToDomainMapper(
    private val lteSpeedResultDataToDomainMapper: LteSpeedResultDataToDomainMapper,
    private val lteSpeedCheckStateDataToDomainMapper: LteSpeedCheckStateDataToDomainMapper,
) : DomainMapper<Any, LteNetworkSpeedHistoryDomainModel>() {

    override fun map(input: Any): LteNetworkSpeedHistoryDomainModel {
        val speedCheckHistoryDataModel = input as LteNetworkSpeedHistoryDataModel

        // Inside with, the names speedResults, speedCheckState and isLteActive resolve to
        // properties of the cast input, and the last expression becomes the return value.
        return with(speedCheckHistoryDataModel) {
            val lteSpeedResultDomainModels = speedResults.map {
                lteSpeedResultDataToDomainMapper.map(it)
            }

            val lteSpeedCheckStateDomainModel = lteSpeedCheckStateDataToDomainMapper.map(
                speedCheckState,
            )

            LteNetworkSpeedHistoryDomainModel(
                speedResults = lteSpeedResultDomainModels,
                speedCheckState = lteSpeedCheckStateDomainModel,
                isLteActive = isLteActive,
            )
        }
    }
}
