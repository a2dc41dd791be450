/*
 * Waits for a nearby device to be detected while watching for location permission being revoked or
 * Bluetooth being disabled. It reports Detected or Done depending on which block produced the
 * result. The three suspend blocks handed to awaitFirst share one scan job, and each cancels that
 * job before it returns.
 */
package com.galdenix.personalwellbeing.onboarding.domain.nearbydevice.usecase

import al.BluetoothRepository
import al.LocationPermissionRepository
import com.galdenix.common.domain.base.extension.awaitFirst
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import f30.DetectPersonalWellbeingDeviceResult
import g30.DetectPersonalWellbeingDeviceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

class DetectPersonalWellbeingDeviceUseCaseImpl(
    private val detectPersonalWellbeingDeviceRepository: DetectPersonalWellbeingDeviceRepository,
    private val locationPermissionRepository: LocationPermissionRepository,
    private val bluetoothRepository: BluetoothRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase(coroutineContextProvider), DetectPersonalWellbeingDeviceUseCase {

    override suspend fun executeInBackground(
        params: Unit,
        executorKey: CoroutineScope,
    ): DetectPersonalWellbeingDeviceResult {
        // Shared by all three blocks. It stays null until the first block launches the scan, which
        // is why every cancel uses a safe call.
        var newSpeedScanningJob: Job? = null
        return coroutineContextProvider.awaitFirst(
            suspend {
                // The scan is launched as its own job in executorKey so it keeps running while
                // awaitDeviceDetected suspends.
                newSpeedScanningJob = executorKey.launch {
                    // Scan exceptions are swallowed so a failing scan does not propagate out of
                    // the launched job. collect() with no arguments only drives the flow and drops
                    // its values.
                    try {
                        detectPersonalWellbeingDeviceRepository.scanForDevices()
                            .collect()
                    } catch (e: Exception) {
                        // ignored
                    }
                }
                detectPersonalWellbeingDeviceRepository.awaitDeviceDetected()
                newSpeedScanningJob?.cancel(null)
                return@suspend DetectPersonalWellbeingDeviceResult.Detected
            },
            suspend {
                locationPermissionRepository.awaitLocationPermissionRevoked()
                newSpeedScanningJob?.cancel()
                return@suspend DetectPersonalWellbeingDeviceResult.Done
            },
            suspend {
                bluetoothRepository.awaitBluetoothDisabled()
                newSpeedScanningJob?.cancel()
                return@suspend DetectPersonalWellbeingDeviceResult.Done
            },
        )
    }
}
