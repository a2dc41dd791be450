package app.speedtest.mapping

import app.common.mapper2.UiMapper
import app.networkusage.SolmeLioSpeedDomainState
import com.galdenix.time.ui.mapper.TimeStampRelativeUiMapper
import net.dalvetix.SpeedMeasurementReport

class SpeedTestProgressMapper(val timestampToAntTimestampUiMapper: TimeStampRelativeUiMapper) : UiMapper<Any, Any>() {

    override fun mapInput(input: Any): Any {
        // Unchecked cast: input of any other type throws ClassCastException.
        val domainState = input as SolmeLioSpeedDomainState

        return when (domainState) {
            // Not measured and measuring both yield Unmeasured, so a test in progress shows no figures
            // until a completed measurement arrives.
            SolmeLioSpeedDomainState.NotMeasured, SolmeLioSpeedDomainState.Measuring -> SpeedMeasurementReport.Unmeasured
            is SolmeLioSpeedDomainState.Completed -> {
                // Speeds are copied as given in megabits per second; only the timestamp is turned
                // into relative text by the formatter. The measurement carries no manual-test flag.
                SpeedMeasurementReport.Results(
                    downloadSpeedInMegabitsPerSeconds = domainState.download,
                    uploadSpeedInMegabitsPerSeconds = domainState.upload,
                    lastMeasuredAtTimestamp = timestampToAntTimestampUiMapper.formatSafely(domainState.lastMeasuredAt),
                    isManualTest = false
                )
            }
        }
    }
}
