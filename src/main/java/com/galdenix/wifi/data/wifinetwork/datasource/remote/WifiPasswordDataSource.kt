/*
 * Keeps a WiFi dashboard model in a cache and in persisted preferences, and forwards password,
 * invitation and BrabeTec changes to WifiPasswordService. Each change call follows the same path:
 * a mapper turns the input into an API request, the service call runs, another mapper turns the
 * response into data models, and then refresh() fetches, persists and emits the whole dashboard
 * again. getAndPersistWiFiDashboard is the only code that fetches the dashboard, and it also
 * writes it to preferences. initialize() reads the stored copy into the cache before the first
 * fetch, and uninitialize() clears both the cache and the stored copy.
 */
package com.galdenix.wifi.data.wifinetwork.datasource.remote

import brabetec.mapping.BrabeTecInputMapper
import com.galdenix.source.local.cache.model.Cache
import kotlinx.coroutines.flow.Flow
import app.data.repository.PrimitivePreferences
import app.wifi.mapping.BrabeTecApiToDataMapper
import app.wifi.mapping.WifiPasswordUpdateRequestDataToApiMapper as BrabeTecDataToApiMapper
import app.wifi.mapping.WifiPasswordCreateRequestDataToApiMapper as BrabeTecDataToApiRequestMapper
import app.wifi.mapping.BrabeTecDeviceIdsMapper
import app.wifi.mapping.WifiPasswordDeleteRequestDataToApiMapper as BrabeTecNameMapper
import app.wifi.mapping.BrabeTecPasswordApiToDataMapper
import app.wifi.mapping.PasswordInvitationApiToDataModelMapper as DateTimeDataToDomainMapper
import app.wifi.mapping.PasswordInvitationRequestDataToApiMapper as PairDataToDomainMapper
import app.wifi.mapping.WifiDashboardApiMapper
import wifi.brabetec.data.BrabeTecApiPayload
import wifi.brabetec.data.BrabeTecDashboardItem
import wifi.brabetec.data.BrabeTecDataModel
import wifi.brabetec.data.BrabeTecInputData
import wifi.brabetec.data.BrabeTecPasswordDataModel
import wifi.brabetec.data.BrabeTecRequestApiModel
import wifi.brabetec.data.WifiPasswordDeleteRequestDataModel as BrabeTecRequestDataModel
import wifi.brabetec.data.BrabeTecRequestModel
import wifi.brabetec.data.PasswordInvitationDataModel
import wifi.brabetec.data.PasswordInvitationRequestDataModel as PasswordInvitationInputData
import wifi.brabetec.data.PasswordInvitationRequestApiModel
import wifi.brabetec.data.WifiDashboardDataModel
import wifi.brabetec.data.WifiPasswordCreateRequestApiModel
import wifi.brabetec.data.WifiPasswordDeleteRequestApiModel
import wifi.brabetec.data.WifiPasswordUpdateRequestDataModel as WifiPasswordUpdateInputData
import wifi.brabetec.data.WifiPasswordUpdateRequestApiModel
import wifisource.WifiDashboardPersistenceKeys
import passwordsource.WifiPasswordSource

/**
 * Several mappers are imported under aliases, so the parameter types here do not match the field
 * names. Use the imports to see which mapper each field really holds.
 */
class WifiPasswordDataSource(
    private val cache: Cache<WifiDashboardDataModel>,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val wifiPasswordService: WifiPasswordService,
    private val wifiDashboardApiToDataMapper: WifiDashboardApiMapper,
    private val brabeTecPasswordApiToDataMapper: BrabeTecPasswordApiToDataMapper,
    private val wifiPasswordCreateRequestDataToApiMapper: BrabeTecDataToApiRequestMapper,
    private val wifiPasswordUpdateRequestDataToApiMapper: BrabeTecDataToApiMapper,
    private val wifiPasswordDeleteRequestDataToApiMapper: BrabeTecNameMapper,
    private val passwordInvitationApiToDataModelMapper: DateTimeDataToDomainMapper,
    private val passwordInvitationRequestDataToApiMapper: PairDataToDomainMapper,
    private val wifiPasswordCreateBrabeTecRequestDataToApiMapper: BrabeTecInputMapper,
    private val brabeTecRequestDataToApiMapper: BrabeTecDeviceIdsMapper,
    private val brabeTecApiToDataMapper: BrabeTecApiToDataMapper
) : WifiPasswordSource {

    /**
     * Loading first means a stored dashboard reaches the cache before the network fetch. If
     * refresh throws, that exception leaves initialize, but the stored value has already been
     * emitted.
     */
    suspend fun initialize() {
        loadFromPersistence()
        refresh()
    }

    /**
     * Removes the same key that getAndPersistWiFiDashboard writes and loadFromPersistence reads.
     */
    suspend fun uninitialize() {
        cache.clear()
        primitivePersistenceDataAccessor.remove(
            WifiDashboardPersistenceKeys.wifiDashboard.key
        )
    }

    override suspend fun refresh() {
        // The lambda always goes to the network. The stored copy is only read in
        // loadFromPersistence.
        cache.emit { getAndPersistWiFiDashboard() }
    }

    /**
     * Passes the same fetch-and-persist producer to emitOnEmpty, then returns the cache's flow.
     */
    override suspend fun get(): Flow<WifiDashboardDataModel> =
        cache.emitOnEmpty { getAndPersistWiFiDashboard() }.flow

    /**
     * The returned list is built from the service response, not from the refreshed dashboard. If
     * the service throws, refresh is skipped. If refresh throws, the mapped result is discarded
     * and the exception propagates.
     */
    override suspend fun createWifiPassword(
        brabeTec: BrabeTecDataModel
    ): List<BrabeTecPasswordDataModel> {
        val wifiPasswordCreateRequestApiModel: WifiPasswordCreateRequestApiModel =
            wifiPasswordCreateRequestDataToApiMapper.map(brabeTec)
        val wifiPasswordApiModels =
            wifiPasswordService.createWifiPassword(wifiPasswordCreateRequestApiModel)
        val dataModel = wifiPasswordApiModels.map(brabeTecPasswordApiToDataMapper::map)
        // Refresh runs after mapping, so the caller gets the result only once the new dashboard
        // has been fetched and persisted.
        refresh()
        return dataModel
    }

    /**
     * Follows the same map, call, map, refresh order as createWifiPassword, using the update
     * mappers.
     */
    override suspend fun updateWifiPassword(
        input: WifiPasswordUpdateInputData
    ): List<BrabeTecPasswordDataModel> {
        val updateRequestApiModel: WifiPasswordUpdateRequestApiModel =
            wifiPasswordUpdateRequestDataToApiMapper.map(input)
        val wifiPasswordApiModels =
            wifiPasswordService.updateWifiPassword(updateRequestApiModel)
        val dataModel = wifiPasswordApiModels.map(brabeTecPasswordApiToDataMapper::map)
        refresh()
        return dataModel
    }

    /**
     * The service returns a list for a delete, and each element is mapped with the same password
     * mapper used by create and update.
     */
    override suspend fun deleteWifiPassword(
        request: BrabeTecRequestDataModel
    ): List<BrabeTecPasswordDataModel> {
        val wifiPasswordDeleteRequestApiModel: WifiPasswordDeleteRequestApiModel =
            wifiPasswordDeleteRequestDataToApiMapper.map(request)
        val wifiPasswordApiModel =
            wifiPasswordService.deleteWifiPassword(wifiPasswordDeleteRequestApiModel)
        val dataModel = wifiPasswordApiModel.map(brabeTecPasswordApiToDataMapper::map)
        refresh()
        return dataModel
    }

    /**
     * Returns one invitation model rather than a list. It still refreshes the dashboard
     * afterwards.
     */
    override suspend fun createPasswordInvitation(
        input: PasswordInvitationInputData
    ): PasswordInvitationDataModel {
        val passwordInvitationRequestApiModel: PasswordInvitationRequestApiModel =
            passwordInvitationRequestDataToApiMapper.map(input)
        val passwordInvitationApiModel =
            wifiPasswordService.createPasswordInvitation(passwordInvitationRequestApiModel)
        val dataModel = passwordInvitationApiToDataModelMapper.map(passwordInvitationApiModel)
        refresh()
        return dataModel
    }

    /**
     * Maps a single API result through brabeTecApiToDataMapper, which updateBrabeTec and
     * deleteBrabeTec also use.
     */
    override suspend fun createBrabeTec(input: BrabeTecInputData): BrabeTecDashboardItem {
        val createRequestApiModel: BrabeTecApiPayload =
            wifiPasswordCreateBrabeTecRequestDataToApiMapper.map(input)
        val wifiBrabeTecApiModel =
            wifiPasswordService.createBrabeTec(createRequestApiModel)
        val dataModel = brabeTecApiToDataMapper.map(wifiBrabeTecApiModel)
        refresh()
        return dataModel
    }

    override suspend fun updateBrabeTec(
        request: BrabeTecRequestModel
    ): BrabeTecDashboardItem {
        val updateRequestApiModel: BrabeTecRequestApiModel =
            brabeTecRequestDataToApiMapper.map(request)
        val wifiBrabeTecApiModel =
            wifiPasswordService.updateBrabeTec(updateRequestApiModel)
        val dataModel = brabeTecApiToDataMapper.map(wifiBrabeTecApiModel)
        refresh()
        return dataModel
    }

    /**
     * No request mapper is used here; the raw id goes straight to the service.
     */
    override suspend fun deleteBrabeTec(id: String): List<BrabeTecDashboardItem> {
        val wifiBrabeTecApiModels = wifiPasswordService.deleteBrabeTec(id)
        val dataModel = wifiBrabeTecApiModels.map(brabeTecApiToDataMapper::map)
        refresh()
        return dataModel
    }

    /**
     * The dashboard is persisted on every successful fetch. If the service call or the mapping
     * throws, nothing is written and the previously stored dashboard stays.
     */
    private suspend fun getAndPersistWiFiDashboard(): WifiDashboardDataModel {
        val wifiDashboardApiModel = wifiPasswordService.getWiFiDashboard()
        val dataModel: WifiDashboardDataModel =
            wifiDashboardApiToDataMapper.map(wifiDashboardApiModel)
        primitivePersistenceDataAccessor.setComplexObject(
            WifiDashboardPersistenceKeys.wifiDashboard,
            dataModel
        )
        return dataModel
    }

    /**
     * This method is public, so it can also be called outside initialize.
     */
    suspend fun loadFromPersistence() {
        val entry = WifiDashboardPersistenceKeys.wifiDashboard
        val dataModel =
            primitivePersistenceDataAccessor.getComplexObject<WifiDashboardDataModel?>(entry)
        // When nothing is stored, the cache is left untouched. When a model is found, the lambda
        // hands back the already-read model, so this path makes no network call.
        if (dataModel != null) {
            cache.emit { dataModel }
        }
    }
}
