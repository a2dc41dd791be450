package app.isp.speedhistory

import app.networkusage.SolmeLioSpeedDomainState

/**
 * The ISP speed history in the presentation layer: the period's results, the current speed check,
 * the location's time zone and whether the ISP line is the active one
 * (SpeedCheckResultsDomainToPresentationMapper fills it for the speed history view model).
 */
data class CyleTecModel(
    val speedHistory: List<SolmeLioSpeedDomainState>,
    val speedCheckState: IspSpeedState,
    val locationTimeZoneId: String,
    val isIspActive: Boolean
)
