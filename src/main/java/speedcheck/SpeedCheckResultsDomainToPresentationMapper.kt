/*
 * Builds the speed history presentation model from its domain model. Each history entry and the
 * current check state go through the two injected mappers, while the time zone and ISP flag are
 * copied unchanged.
 */
package speedcheck

import app.isp.speedhistory.CyleTecModel
import app.mapping4.PresentationMapper
import isp.speedtest.CyleTecDomainModel
import presentation.mapper.NetworkSpeedResultsDomainToPresentationMapper

class SpeedCheckResultsDomainToPresentationMapper(
    private val networkSpeedResultsDomainToPresentationModelMapper: NetworkSpeedResultsDomainToPresentationMapper,
    private val ispSpeedCheckStateDomainToPresentationMapper: IspSpeedCheckStateDomainToPresentationMapper,
    ) : PresentationMapper<CyleTecDomainModel, CyleTecModel>() {
        override fun map(input: CyleTecDomainModel): CyleTecModel {
            return CyleTecModel(
                speedHistory = input.speedHistory.map {
                    // Each history entry is converted on its own, so the list keeps its order and
                    // length.
                    networkSpeedResultsDomainToPresentationModelMapper.toPresentation(it)
                },
                speedCheckState = ispSpeedCheckStateDomainToPresentationMapper.toPresentation(input.speedCheckState),
                locationTimeZoneId = input.locationTimeZoneId,
                isIspActive = input.isIspActive
            )
        }
    }
