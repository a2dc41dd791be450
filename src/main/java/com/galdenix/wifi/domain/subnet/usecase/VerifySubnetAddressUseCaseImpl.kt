/*
 * Checks a subnet address by passing the request unchanged to SubnetAddressVerificationRepository
 * and returning its ValidationResult as it comes back. The coroutine scope argument is not used.
 */
package com.galdenix.wifi.domain.subnet.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import domain.subnet.ValidationResult
import domain.subnet.VerifySubnetAddressRequestDomainModel as VerifySubnetAddressRequest
import subnetrepository.SubnetAddressVerificationRepository

internal class VerifySubnetAddressUseCaseImpl(
    private val subnetAddressVerificationRepository: SubnetAddressVerificationRepository,
    coroutineContextProvider: CoroutineContextProvider
) : VerifySubnetAddressUseCase(
    coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: VerifySubnetAddressRequest,
        coroutineScope: CoroutineScope
    ): ValidationResult {
        // No validation or mapping happens here, so the rules for which addresses pass live in the
        // repository. Any exception it throws propagates out of this method.
        return subnetAddressVerificationRepository.verifySubnetAddress(request)
    }
}
