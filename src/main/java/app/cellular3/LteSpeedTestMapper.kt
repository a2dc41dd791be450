/*
 * Turns one LTE speed-test result, plus its position among the stored results, into the model for
 * the speed-test card. The timestamp goes through the relative time mapper's formatSafely.
 * Download and upload are each put into the same Mbps suffix string resource. The two arrow flags
 * depend only on the position and the last index.
 */
package app.cellular3

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.lte.model.LteNetworkSpeedTestUiModel
import com.galdenix.time.ui.mapper.TimeStampRelativeUiMapper
import com.plumewifi.plume.R
import lte.usage.LteSpeedResult

class LteSpeedTestMapper(
    private val timestampToAntTimestampUiMapper: TimeStampRelativeUiMapper,
    private val resources: Resources,
) : UiMapper<LteSpeedTestMapper.MapperInput, LteNetworkSpeedTestUiModel>() {
    override fun mapInput(input: MapperInput): LteNetworkSpeedTestUiModel = input.run {
        // With lastSpeedResultIndex 3, position 0 enables only the left arrow, position 3 only the
        // right, and 1 or 2 enable both; with a single result (index 0) neither arrow is enabled.
        LteNetworkSpeedTestUiModel(
            isRightArrowEnabled = speedTestPosition > 0,
            isLeftArrowEnabled = speedTestPosition < lastSpeedResultIndex,
            lastMeasuredAtMeasurements = timestampToAntTimestampUiMapper.formatSafely(lteSpeedResults.timestamp),
            downloadMeasurements = resources.getString(
                R.string.isp_network_speed_result_suffix, lteSpeedResults.downloadSpeedInMbps
            ),
            uploadMeasurements = resources.getString(
                R.string.isp_network_speed_result_suffix, lteSpeedResults.uploadSpeedInMbps
            )
        )
    }

    data class MapperInput(
        val speedTestPosition: Int,
        val lastSpeedResultIndex: Int,
        val lteSpeedResults: LteSpeedResult,
    )
}
