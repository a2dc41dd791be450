package app.speedtest.mapping2

import com.galdenix.wifi.data.deviceinternetspeed.model.DeviceInternetSpeedTestResultPersistenceModel
import persistence.PersistenceMapper
import speedtestdata.DeviceInternetSpeedTestResultDataModel

class InternetSpeedTestResultPersistenceToDataMapper :
    PersistenceMapper<DeviceInternetSpeedTestResultPersistenceModel, DeviceInternetSpeedTestResultDataModel>() {

    override fun mapFromPersistence(
        input: DeviceInternetSpeedTestResultPersistenceModel
    ): DeviceInternetSpeedTestResultDataModel {
        return when (input) {
            DeviceInternetSpeedTestResultPersistenceModel.NoResult -> DeviceInternetSpeedTestResultDataModel.NoResult
            is DeviceInternetSpeedTestResultPersistenceModel.Result -> with(input) {
                // These arguments are positional, so their order must match the data model's
                // constructor: download, upload, timestamp, node name. Swapping the two speeds
                // would still compile.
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
