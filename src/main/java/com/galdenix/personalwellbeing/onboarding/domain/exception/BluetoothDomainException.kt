/*
 * Bluetooth failure error whose message names the device and its error code.
 */
package com.galdenix.personalwellbeing.onboarding.domain.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class BluetoothDomainException(
    errorCode: Int,
    deviceName: String,
) : DomainException(
    "Device: $deviceName failed with error code: $errorCode",
)
