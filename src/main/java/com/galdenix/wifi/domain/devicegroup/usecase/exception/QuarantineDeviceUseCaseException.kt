/*
 * Use case error whose message is wrapped in a plain Exception cause.
 */
package com.galdenix.wifi.domain.devicegroup.usecase.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class QuarantineDeviceUseCaseException(message: String) : DomainException(Exception(message))
