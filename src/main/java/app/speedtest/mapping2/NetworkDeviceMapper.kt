/*
 * Converts a domain speed test outcome back into the data-layer model. It runs opposite to the
 * domain mapper.
 */
package app.speedtest.mapping2

import util.reflect.DataMapper
import speedtestdata.DeviceInternetSpeedTestResultDataModel
import speedtest.model.SpeedTestOutcome

class NetworkDeviceMapper :
    DataMapper<SpeedTestOutcome, DeviceInternetSpeedTestResultDataModel>() {
    override fun mapToData(input: SpeedTestOutcome): DeviceInternetSpeedTestResultDataModel {
        // Idle becomes NoResult. A Result copies its speeds, timestamp and node name by name, so
        // the values pass through unchanged.
        return when (input) {
            SpeedTestOutcome.Idle -> DeviceInternetSpeedTestResultDataModel.NoResult
            is SpeedTestOutcome.Result -> with(input) {
                DeviceInternetSpeedTestResultDataModel.Result(
                    downloadSpeedInMegabitsPerSecond = downloadSpeedInMegabitsPerSecond,
                    uploadSpeedInMegabitsPerSecond = uploadSpeedInMegabitsPerSecond,
                    timestampInMilliseconds = timestampInMilliseconds,
                    nodeName = nodeName
                )
            }
        }
    }
}
