/*
 * Resolves a domain account type from a chosen login account type and region. Fibe, Wireless and
 * Business each hand the region to their own injected region mapper, while Residential and Other
 * return a fixed type without looking at the region.
 */
package mapper3

import app.auth.model.LoginAccountType
import app.auth.model.LoginRegionType
import mapper.DomainMapper
import auth.domain2.AccountType

class AccountTypeRegionMapper(
    private val fibeInternetAccountTypePresentationToDomainMapper: LoginRegionToInternetAccountTypeMapper,
    private val wirelessHomeInternetAccountTypePresentationToDomainMapper: LoginRegionToWirelessAccountTypeMapper,
    private val businessFibeInternetAccountTypePresentationToDomainMapper: LoginRegionToBusinessAccountTypeMapper,
) : DomainMapper<AccountTypeRegionMapper.Input, AccountType>() {

    override fun map(input: Input): AccountType {
        val regionMapper = when (input.loginAccountType) {
            LoginAccountType.Fibe -> fibeInternetAccountTypePresentationToDomainMapper
            LoginAccountType.Wireless -> wirelessHomeInternetAccountTypePresentationToDomainMapper
            LoginAccountType.Business -> businessFibeInternetAccountTypePresentationToDomainMapper
            // These branches return straight from map, so the region is never used. For example,
            // Residential with region Fibe still yields Residential.
            LoginAccountType.Residential -> return AccountType.Residential
            LoginAccountType.Other -> return AccountType.Other
        }
        // For example, Fibe with region Default goes to the injected
        // LoginRegionToInternetAccountTypeMapper, which returns Wireless.
        return regionMapper.toDomain(input.loginRegionType)
    }

    data class Input(
        val loginAccountType: LoginAccountType,
        val loginRegionType: LoginRegionType
    )
}
