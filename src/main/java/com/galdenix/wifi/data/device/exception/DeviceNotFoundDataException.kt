/*
 * Data-layer exception for a missing device; its cause defaults to a new, empty Throwable.
 */
package com.galdenix.wifi.data.device.exception

internal data class DeviceNotFoundDataException(
    val throwable: Throwable = Throwable()
) : Exception(throwable)
