/*
 * Converts the speed-test domain state into display results. NotMeasured and Measuring pass
 * through as placeholder states, and Completed becomes download, upload and timestamp strings.
 * Speed formatting goes to SpeedFormatMapper and timestamp formatting to
 * TimeStampRelativeUiMapper.formatSafely, so this class only arranges their output and adds the
 * suffix.
 */
package presentation.isp

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.networkusage.SolmeLioSpeedDomainState
import com.plumewifi.plume.R
import com.galdenix.time.ui.mapper.TimeStampRelativeUiMapper
import app.graph.mapper.SpeedFormatMapper
import app.network.ui.NetworkSpeedResults

class SolmeLioSpeedResultMapper(
    private val timestampToAntTimestampUiMapper: TimeStampRelativeUiMapper,
    private val networkTestSpeedToUiValueMapper: SpeedFormatMapper,
    private val resources: Resources
) : UiMapper<SolmeLioSpeedDomainState, NetworkSpeedResults>() {
    override fun mapInput(
        input: SolmeLioSpeedDomainState
    ): NetworkSpeedResults {
        return when (input) {
            SolmeLioSpeedDomainState.NotMeasured ->
                NetworkSpeedResults.NotMeasuredSpeedResults

            SolmeLioSpeedDomainState.Measuring ->
                NetworkSpeedResults.MeasuringSpeedResults

            is SolmeLioSpeedDomainState.Completed -> {
                // Both speeds go through the same formatter, so download and upload come out in
                // the same style.
                val downloadSpeedLabel = networkTestSpeedToUiValueMapper.map(input.download)
                val uploadSpeedLabel = networkTestSpeedToUiValueMapper.map(input.upload)
                // Uses formatSafely on the completion time rather than formatting it here.
                val lastMeasuredAt = timestampToAntTimestampUiMapper.formatSafely(input.lastMeasuredAt)

                // Each speed label is inserted into the same isp_network_speed_result_suffix
                // string, so the suffix wording is set in that resource rather than in this code.
                NetworkSpeedResults.Results(
                    lastMeasuredAt = lastMeasuredAt,
                    download = resources.getString(
                        R.string.isp_network_speed_result_suffix,
                        downloadSpeedLabel
                    ),
                    upload = resources.getString(
                        R.string.isp_network_speed_result_suffix,
                        uploadSpeedLabel
                    )
                )
            }
        }
    }
}
