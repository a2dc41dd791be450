/*
 * Maps every login region to Wireless. AccountTypeRegionMapper uses it for the Wireless login
 * account type, so that type's result never depends on the region.
 */
package mapper3

import app.auth.model.LoginRegionType
import mapper.DomainMapper
import auth.domain2.AccountType

class LoginRegionToWirelessAccountTypeMapper: DomainMapper<LoginRegionType, AccountType>() {

    override fun map(input: LoginRegionType): AccountType = when(input) {
        LoginRegionType.Default -> AccountType.Wireless
        LoginRegionType.Residential -> AccountType.Wireless
        LoginRegionType.Fibe -> AccountType.Wireless
    }
}
