package device.internetspeedtest.data

import app.link.ValueHolder
import device.internetspeedtest.local.DeviceInternetSpeedTestResultLocalDataSource
import device.internetspeedtest.mapper.DeviceInternetSpeedTestResultDataMapper
import device.internetspeedtest.mapper.DeviceInternetSpeedTestResultDomainMapper
import speedtest.model.SpeedTestOutcome

/**
 * Holds the device speed test result in local storage, converting between domain and data models.
 */
class DeviceInternetSpeedTestRepository(
    private val deviceInternetSpeedTestLocalSource: DeviceInternetSpeedTestResultLocalDataSource,
    private val deviceInternetSpeedTestResultDataMapper: DeviceInternetSpeedTestResultDataMapper,
    private val deviceInternetSpeedTestResultDomainMapper: DeviceInternetSpeedTestResultDomainMapper
) : ValueHolder<SpeedTestOutcome> {
    /**
     * Each read maps the stored result again, so callers get the stored value as of that read.
     */
    override var value: SpeedTestOutcome
        get() = deviceInternetSpeedTestResultDomainMapper.toDomain(deviceInternetSpeedTestLocalSource.result)
        set(deviceInternetSpeedTestResult) {
            // Writes go through the data mapper before storage, so only data-model form is
            // persisted.
            deviceInternetSpeedTestLocalSource.result =
                deviceInternetSpeedTestResultDataMapper.toData(deviceInternetSpeedTestResult)
        }
}
