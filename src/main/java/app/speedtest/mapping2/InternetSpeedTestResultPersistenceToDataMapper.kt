/*
 * Reads a persisted speed test result back into the data-layer model. It reverses the persistence
 * mapper, so a value saved and then loaded returns the same fields.
 */
package app.speedtest.mapping2

import com.galdenix.wifi.data.deviceinternetspeed.model.DeviceInternetSpeedTestResultPersistenceModel
import util.reflect.DataMapper
import speedtestdata.DeviceInternetSpeedTestResultDataModel

class InternetSpeedTestResultPersistenceToDataMapper :
    DataMapper<DeviceInternetSpeedTestResultPersistenceModel, DeviceInternetSpeedTestResultDataModel>() {

    override fun mapToData(
        input: DeviceInternetSpeedTestResultPersistenceModel
    ): DeviceInternetSpeedTestResultDataModel {
        return when (input) {
            DeviceInternetSpeedTestResultPersistenceModel.NoResult -> DeviceInternetSpeedTestResultDataModel.NoResult
            is DeviceInternetSpeedTestResultPersistenceModel.Result -> with(input) {
                // These arguments are positional. They must stay in the constructor's order of
                // download, upload, timestamp and node name, or the two speeds could be swapped
                // without a compile error.
                DeviceInternetSpeedTestResultDataModel.Result(
                    downloadSpeedInMegabitsPerSecond,
                    uploadSpeedInMegabitsPerSecond,
                    timestampInMilliseconds,
                    nodeName
                )
            }
        }
    }
}
