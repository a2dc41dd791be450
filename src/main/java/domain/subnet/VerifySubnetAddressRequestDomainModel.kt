/*
 * Wraps the single subnet address string that a verification request checks.
 */
package domain.subnet

data class VerifySubnetAddressRequestDomainModel(
    val address: String
)
