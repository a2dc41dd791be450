/*
 * Keeps the error code readable as a field; the device name appears only in the message.
 */
package com.galdenix.onboarding.domain.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class BluetoothDomainException(val errorCode: Int, deviceName: String) : DomainException("Device: $deviceName failed with error code: $errorCode")
