/*
 * Keeps one device internet speed test result in preferences under one fixed key, converting
 * between data and persistence models. setResult maps the data model to its persistence form and
 * stores it. getResult reads the stored object back and maps it to the data model.
 */
package com.galdenix.wifi.data.deviceinternetspeed.datasource.local

import com.galdenix.wifi.data.deviceinternetspeed.model.DeviceInternetSpeedTestResultPersistenceModel
import app.data.repository.PrimitivePreferences
import app.speedtest.mapping2.InternetSpeedTestResultPersistenceMapper
import app.speedtest.mapping2.InternetSpeedTestResultPersistenceToDataMapper
import speedtestdata.DeviceInternetSpeedTestResultDataModel
import app.internetspeed.persistence.DeviceInternetSpeedResultKey
import app.internetspeed.persistence.DeviceInternetSpeedTestResultHolder

class DeviceInternetSpeedTestLocalDataSource(
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val deviceInternetSpeedTestResultPersistenceMapper: InternetSpeedTestResultPersistenceMapper,
    private val deviceInternetSpeedTestResultDataMapper: InternetSpeedTestResultPersistenceToDataMapper
) : DeviceInternetSpeedTestResultHolder {

    // Falls back to NoResult when nothing is stored under the key
    override fun getResult() =
        deviceInternetSpeedTestResultDataMapper.mapToData(
            primitivePersistenceDataAccessor.getComplexObject(
                DeviceInternetSpeedResultKey.INSTANCE
            ) ?: DeviceInternetSpeedTestResultPersistenceModel.NoResult
        )

    /**
     * Each call writes under the same key that getResult reads, so one stored slot is shared by
     * both methods. The mapping to the persistence model happens here, before the value reaches
     * the preferences accessor.
     */
    override fun setResult(deviceInternetSpeedTestResult: DeviceInternetSpeedTestResultDataModel) {
        primitivePersistenceDataAccessor.setComplexObject(
            DeviceInternetSpeedResultKey.INSTANCE,
            deviceInternetSpeedTestResultPersistenceMapper.map(deviceInternetSpeedTestResult)
        )
    }
}
