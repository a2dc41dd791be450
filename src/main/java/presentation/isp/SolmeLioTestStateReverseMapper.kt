package presentation.isp

import app.domain.mapper.BiDirectionalMapper as UiToPresentationMapper
import app.networkusage.SolmeLioUsagePeriodPresentation
import app.network.ui.SolmeLioUsagePeriod

/**
 * Inverse of SolmeLioTestStateMapper; adding a period means updating both when blocks, or the
 * round trip breaks.
 */
class SolmeLioTestStateReverseMapper : UiToPresentationMapper<SolmeLioUsagePeriod, SolmeLioUsagePeriodPresentation>() {
    override fun mapInternal(input: SolmeLioUsagePeriod) =
        when (input) {
            SolmeLioUsagePeriod.Daily -> SolmeLioUsagePeriodPresentation.Daily
            SolmeLioUsagePeriod.Weekly -> SolmeLioUsagePeriodPresentation.Weekly
            SolmeLioUsagePeriod.Monthly -> SolmeLioUsagePeriodPresentation.Monthly
        }
}
