/*
 * AccountTypeRegionMapper uses this for the Fibe login account type. Residential and Fibe keep
 * their names, while the Default region becomes Wireless.
 */
package mapper3

import app.auth.model.LoginRegionType
import mapper.DomainMapper
import auth.domain2.AccountType

class LoginRegionToInternetAccountTypeMapper: DomainMapper<LoginRegionType, AccountType>() {

    override fun map(input: LoginRegionType): AccountType = when(input) {
        LoginRegionType.Default -> AccountType.Wireless
        LoginRegionType.Residential -> AccountType.Residential
        LoginRegionType.Fibe -> AccountType.Fibe
    }
}
