package subnetrepository

import domain.subnet.ValidationResult
import domain.subnet.VerifySubnetAddressRequestDomainModel as VerifySubnetAddressRequest

/**
 * Checks a new subnet address before it is saved.
 */
interface SubnetAddressVerificationRepository {
    suspend fun verifySubnetAddress(request: VerifySubnetAddressRequest): ValidationResult
}
