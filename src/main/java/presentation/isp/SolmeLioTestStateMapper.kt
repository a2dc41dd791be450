/*
 * Maps the presentation usage period to the UI period one for one, each of Daily, Weekly and
 * Monthly keeping its name. The when has no else, so a new period will not compile until it is
 * added here.
 */
package presentation.isp

import app.common.mapper2.UiMapper
import app.networkusage.SolmeLioUsagePeriodPresentation
import app.network.ui.SolmeLioUsagePeriod

class SolmeLioTestStateMapper : UiMapper<SolmeLioUsagePeriodPresentation, SolmeLioUsagePeriod>() {
    override fun mapInput(input: SolmeLioUsagePeriodPresentation) =
        when (input) {
            SolmeLioUsagePeriodPresentation.Daily -> SolmeLioUsagePeriod.Daily
            SolmeLioUsagePeriodPresentation.Weekly -> SolmeLioUsagePeriod.Weekly
            SolmeLioUsagePeriodPresentation.Monthly -> SolmeLioUsagePeriod.Monthly
        }
}
