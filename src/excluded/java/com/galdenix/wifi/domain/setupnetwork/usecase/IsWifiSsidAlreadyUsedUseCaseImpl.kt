/*
 * Checks whether a given SSID is among those reported by the Wi-Fi device repository. If a scan is
 * already running, it returns an unknown result at once. Otherwise it collects the SSIDs inside
 * the location permission validator. A failed scan also gives unknown rather than an error.
 */
package com.galdenix.wifi.domain.setupnetwork.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.onboarding.usecase.permission.LocationPermissionsValidator
import com.galdenix.wifi.domain.wifinetwork.exception.WifiScanFailedDomainException
import kotlinx.coroutines.flow.toList
import nv0.Result2
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import ty0.WifiNetworkDeviceRepository
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

class IsWifiSsidAlreadyUsedUseCaseImpl(
    private val wifiNetworkDeviceRepository: WifiNetworkDeviceRepository,
    private val locationPermissionsValidator: LocationPermissionsValidator,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase(coroutineContextProvider), IsWifiSsidAlreadyUsedUseCase {

    override suspend fun executeInBackground(
        input: String,
        executorKey: UseCaseExecutorKey,
    ): Result2<Boolean> {
        return isWifiSsidAlreadyUsed(input)
    }

    suspend fun isWifiSsidAlreadyUsed(ssidToCheck: String): Result2<Boolean> {
        // This check comes before any collection, so an ongoing scan yields Success.Unknown and
        // observeSsids is never called.
        if (wifiNetworkDeviceRepository.isScanInProgress()) return Result2.Success.Unknown

        return try {
            // The lambda returns a plain Boolean, and checkOrExecute wraps it into the Result2;
            // what comes back when permissions are missing is decided there.
            locationPermissionsValidator.checkOrExecute {
                // toList suspends until the SSID flow completes. Matching uses exact,
                // case-sensitive equality, so "Home" does not match "home".
                wifiNetworkDeviceRepository.observeSsids().toList().contains(ssidToCheck)
            }
        } catch (ex: WifiScanFailedDomainException) {
            Result2.Success.Unknown
        }
    }
}
