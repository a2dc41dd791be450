/*
 * Fetches firmware info from a remote service, maps it to a data model, and starts a firmware
 * update when one is recommended and the summary state allows it. firmwareInfoAndUpdateIfNeeded
 * builds on firmwareInfo and throttles update starts to one per five seconds. The throttle
 * timestamp lives in this instance only, so separate instances throttle separately.
 */
package com.galdenix.common.data.firmware.datasource.remote

import com.galdenix.common.data.firmware.datasource.FirmwareService
import com.galdenix.common.data.firmware.model.NodeFirmwareInfoStateDataModel
import firmware.FirmwareInfoDataModel
import java.util.concurrent.TimeUnit
import app.logging.legacy.LegacyLogger
import firmware.mapper.FirmwareInfoApiToDataMapper
import time.CurrentTimeProvider as NowProvider

class FirmwareRemoteDataSource(
    private val firmwareService: FirmwareService,
    private val firmwareInfoApiToDataMapper: FirmwareInfoApiToDataMapper,
    private val nowProvider: NowProvider,
    private val errorLogger: LegacyLogger,
) {

    /**
     * Time of the last update start. Starting at 0 means the first eligible call compares against
     * now itself.
     */
    private var lastUpdateTimeMillis: Long = 0

    suspend fun firmwareInfo(): FirmwareInfoDataModel {
        val response = firmwareService.firmwareInfo()
        return firmwareInfoApiToDataMapper.map(response)
    }

    suspend fun firmwareInfoAndUpdateIfNeeded(): FirmwareInfoDataModel {
        val info = firmwareInfo()
        // Only Pending, Downloading, Downloaded, Rebooting, Failed and Updated states can trigger
        // a start.
        if (info.upgradeRecommended && info.summaryState !in listOf(
                NodeFirmwareInfoStateDataModel.UpdatingState,
                NodeFirmwareInfoStateDataModel.CompletedState,
                NodeFirmwareInfoStateDataModel.UnknownState,
                NodeFirmwareInfoStateDataModel.SkippedState
            )
        ) {
            val now = nowProvider.now()
            // Example: with the last start at 10_000 and now at 14_999, the gap is 4_999, so the
            // request is logged and dropped. At 15_000 the update proceeds.
            if (now - lastUpdateTimeMillis >= TimeUnit.SECONDS.toMillis(5)) {
                // The timestamp is set before the call, so a start that throws still blocks
                // retries for five seconds.
                lastUpdateTimeMillis = now
                firmwareService.startFirmwareUpdate()
            } else {
                errorLogger.logMessage("updateFirmwareIfNeeded wanted to update the firmware for a second time in less than 5 seconds. Dropping the request due to API constraints.")
            }
        }
        // Returns the info fetched before any update started, so its state does not show the new
        // update.
        return info
    }
}
