/*
 * Converts a speed test result from the data layer into the domain SpeedTestOutcome.
 */
package app.speedtest.mapping2

import mapper.DomainMapper
import speedtestdata.DeviceInternetSpeedTestResultDataModel
import speedtest.model.SpeedTestOutcome

class DeviceInternetSpeedTestResultDomainMapper :
    DomainMapper<DeviceInternetSpeedTestResultDataModel, SpeedTestOutcome>() {
    override fun map(input: DeviceInternetSpeedTestResultDataModel): SpeedTestOutcome {
        // NoResult becomes Idle. A Result has its speeds, timestamp and node name copied field by
        // field, so a download of 100 and an upload of 20 come out as the same numbers. No units
        // are converted.
        return when (input) {
            DeviceInternetSpeedTestResultDataModel.NoResult -> SpeedTestOutcome.Idle
            is DeviceInternetSpeedTestResultDataModel.Result -> with(input) {
                SpeedTestOutcome.Result(
                    downloadSpeedInMegabitsPerSecond = downloadSpeedInMegabitsPerSecond,
                    uploadSpeedInMegabitsPerSecond = uploadSpeedInMegabitsPerSecond,
                    timestampInMilliseconds = timestampInMilliseconds,
                    nodeName = nodeName
                )
            }
        }
    }
}
