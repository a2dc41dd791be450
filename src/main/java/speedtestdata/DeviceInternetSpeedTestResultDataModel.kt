package speedtestdata

/** This phone's last speed test as the data layer keeps it: none yet, or its speeds, time and pod. */
sealed class DeviceInternetSpeedTestResultDataModel {
    object NoResult : DeviceInternetSpeedTestResultDataModel()

    data class Result(
        val downloadSpeedInMegabitsPerSecond: Float,
        val uploadSpeedInMegabitsPerSecond: Float,
        val timestampInMilliseconds: Long,
        val nodeName: String
    ) : DeviceInternetSpeedTestResultDataModel()
}
