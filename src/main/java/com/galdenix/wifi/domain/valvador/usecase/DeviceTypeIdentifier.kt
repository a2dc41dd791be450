/*
 * Reports whether at least one repository device has both type-identified flags unset; an empty
 * device list yields false, and scanning stops at the first match.
 */
package com.galdenix.wifi.domain.valvador.usecase

import app.network.access.DeviceRepository

class DeviceTypeIdentifier internal constructor(
    private val deviceRepository: DeviceRepository
) {

    suspend fun hasUnidentifiedDeviceType(): Boolean =
        deviceRepository.getDevices().any { device ->
            with(device) {
                plumeTypeIdentified.not() && customerTypeIdentified.not()
            }
        }
}
