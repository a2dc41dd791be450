/*
 * Keeps speed test outcomes in a local result holder. Outcomes are converted to the stored form
 * with the data mapper on write and back to SpeedTestOutcome with the domain mapper on read.
 */
package device.internetspeedtest.data

import app.link.ValueHolder
import app.internetspeed.persistence.DeviceInternetSpeedTestResultHolder as DeviceInternetSpeedTestResultLocalDataSource
import app.speedtest.mapping2.NetworkDeviceMapper as DeviceInternetSpeedTestResultDataMapper
import app.speedtest.mapping2.DeviceInternetSpeedTestResultDomainMapper
import speedtest.model.SpeedTestOutcome

class DeviceInternetSpeedTestRepository(
    private val deviceInternetSpeedTestLocalSource: DeviceInternetSpeedTestResultLocalDataSource,
    private val deviceInternetSpeedTestResultDataMapper: DeviceInternetSpeedTestResultDataMapper,
    private val deviceInternetSpeedTestResultDomainMapper: DeviceInternetSpeedTestResultDomainMapper
) : ValueHolder {
    /**
     * Each read converts whatever the holder currently stores; the result is not cached in this
     * class.
     */
    override fun getValue(): SpeedTestOutcome =
        deviceInternetSpeedTestResultDomainMapper.toDomain(deviceInternetSpeedTestLocalSource.result)

    /**
     * The outcome is mapped first, so the holder only ever receives the data-mapper form.
     */
    override fun setValue(deviceInternetSpeedTestResult: SpeedTestOutcome) {
        deviceInternetSpeedTestLocalSource.result =
            deviceInternetSpeedTestResultDataMapper.map(deviceInternetSpeedTestResult)
    }
}
