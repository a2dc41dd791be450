package app.speedtest.mapping

import app.common.mapper2.UiMapper
import app.networkusage.SolmeLioSpeedDomainState
import com.galdenix.time.ui.mapper.TimeStampRelativeUiMapper
import net.dalvetix.SpeedMeasurementReport

class SpeedTestProgressMapper(val timestampToAntTimestampUiMapper: TimeStampRelativeUiMapper) : UiMapper() {

    override fun mapInput(input: Any?): Any {
        // Unchecked cast: input of any other type, including null, throws ClassCastException.
        val domainState = input as SolmeLioSpeedDomainState

        return when (domainState) {
            // Idle and Running both yield Unmeasured, so a test in progress shows no figures until
            // a Measurement arrives.
            SolmeLioSpeedDomainState.Idle, SolmeLioSpeedDomainState.Running -> SpeedMeasurementReport.Unmeasured
            is SolmeLioSpeedDomainState.Measurement -> {
                // Speeds are copied as given in megabits per second; only the timestamp is turned
                // into relative text by the formatter.
                SpeedMeasurementReport.Measurement(
                    downloadSpeedInMegabitsPerSeconds = domainState.downloadSpeedInMegabitsPerSeconds,
                    uploadSpeedInMegabitsPerSeconds = domainState.uploadSpeedInMegabitsPerSeconds,
                    elapsedTimeText = timestampToAntTimestampUiMapper.format(domainState.lastMeasuredAtTimestamp),
                    isManualTest = domainState.isManualTest
                )
            }
        }
    }
}
