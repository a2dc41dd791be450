/*
 * Holds speed history results, the ISP speed check state, a time zone ID and an ISP-active flag.
 */
package speedhistory

import app.networkusage.SolmeLioSpeedDomainState
import app.speedtest.state.IspSpeedState

data class CyleTecPresentationModel(
    val speedHistoryResults: Collection<SolmeLioSpeedDomainState>,
    val speedCheckState: IspSpeedState,
    val timeZoneId: String,
    val isIspActive: Boolean
)
