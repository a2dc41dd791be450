/*
 * Converts a device's internet speed test state into the state shown on the card. A finished test
 * becomes two localized strings, one with the download and upload speeds and one with the date and
 * node name. A state with no result shows as idle, and a test that has not run shows as loading.
 */
package app.internetspeed.presentation

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.speedtest.state.DeviceInternetSpeedState
import app.ui.time.TimestampUiMapper
import com.galdenix.common.presentation.time.TimeStampProvider
import com.plumewifi.plume.R
import valsalin.ValsaLinState

class InternetSpeedCardMapper(
    private val timestampProvider: TimeStampProvider,
    private val isTwentyFourHour: Boolean,
    private val resources: Resources,
    private val legacyTimeStampPresentationToUiMapper: TimestampUiMapper,

    ) : UiMapper<DeviceInternetSpeedState, ValsaLinState>() {
    override fun mapInput(input: DeviceInternetSpeedState): ValsaLinState {
        // For the date string, the last test date is first formatted with the localized template
        // and the 24-hour setting given at construction. It then passes through the timestamp UI
        // mapper and fills the first placeholder of the date-and-location resource, with the node
        // name as the second.
        return when (input) {
            is DeviceInternetSpeedState.SpeedTestResult -> ValsaLinState.DeviceInternetSpeedState(
                nodeName = input.nodeName,
                internetSpeedDescription = resources.getString(
                    R.string.device_details_internet_speed_card_download_upload,
                    input.downloadSpeed,
                    input.uploadSpeed
                ),
                dateAndPlaceDescription = resources.getString(
                    R.string.device_details_internet_speed_card_date_and_location,
                    legacyTimeStampPresentationToUiMapper.map(
                        timestampProvider.format(
                            TimeStampProvider.Template.LocalizedTemplate,
                            input.lastSpeedTestDate,
                            use24HourFormat = isTwentyFourHour
                        )
                    ),
                    input.nodeName,
                )
            )

            is DeviceInternetSpeedState.SpeedTestNoResult -> ValsaLinState.Idle
            is DeviceInternetSpeedState.SpeedTestNotRun -> ValsaLinState.Loading
        }
    }
}
