package com.galdenix.onboarding.data.model

import com.galdenix.common.domain.base.model.exception.DomainException

/**
* Exception thrown when the Bluetooth token is missing.
*/
internal class MissingBluetoothTokenException : DomainException("Missing Bluetooth Token Exception")
