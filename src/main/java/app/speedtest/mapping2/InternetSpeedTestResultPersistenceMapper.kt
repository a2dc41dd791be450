/*
 * Converts a data-layer speed test result into the model used for persistence. The mapping is one
 * to one, so the persisted form keeps exactly what the data layer holds.
 */
package app.speedtest.mapping2

import com.galdenix.wifi.data.deviceinternetspeed.model.DeviceInternetSpeedTestResultPersistenceModel
import mapper.DomainMapper
import speedtestdata.DeviceInternetSpeedTestResultDataModel

class InternetSpeedTestResultPersistenceMapper :
    DomainMapper<DeviceInternetSpeedTestResultDataModel, DeviceInternetSpeedTestResultPersistenceModel>() {
    override fun map(input: DeviceInternetSpeedTestResultDataModel): DeviceInternetSpeedTestResultPersistenceModel {
        // NoResult maps to the persistence NoResult object. A Result is rebuilt with its four
        // fields unchanged inside with(input), so a timestamp of 1000 ms is stored as 1000. The
        // same is true for the speeds and node name.
        return when (input) {
            DeviceInternetSpeedTestResultDataModel.NoResult -> DeviceInternetSpeedTestResultPersistenceModel.NoResult
            is DeviceInternetSpeedTestResultDataModel.Result -> with(input) {
                DeviceInternetSpeedTestResultPersistenceModel.Result(
                    downloadSpeedInMegabitsPerSecond = downloadSpeedInMegabitsPerSecond,
                    uploadSpeedInMegabitsPerSecond = uploadSpeedInMegabitsPerSecond,
                    timestampInMilliseconds = timestampInMilliseconds,
                    nodeName = nodeName
                )
            }
        }
    }
}
