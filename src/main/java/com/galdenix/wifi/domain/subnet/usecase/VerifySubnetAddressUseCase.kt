/*
 * Declares the abstract subnet address check: a BackgroundExecuteUseCase that takes a
 * VerifySubnetAddressRequestDomainModel and returns a ValidationResult, and it passes the
 * dispatchers straight to its base class.
 */
package com.galdenix.wifi.domain.subnet.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import domain.subnet.ValidationResult
import domain.subnet.VerifySubnetAddressRequestDomainModel as VerifySubnetAddressRequest

abstract class VerifySubnetAddressUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<VerifySubnetAddressRequest, ValidationResult>(
    coroutineContextProvider
)
