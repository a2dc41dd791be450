/*
 * Maps every login region to the Business account type, so the region chosen never changes the
 * result. AccountTypeRegionMapper uses it for the Business login account type.
 */
package mapper3

import app.auth.model.LoginRegionType
import mapper.DomainMapper
import auth.domain2.AccountType

class LoginRegionToBusinessAccountTypeMapper : DomainMapper<LoginRegionType, AccountType>() {

    override fun map(input: LoginRegionType): AccountType = when (input) {
        LoginRegionType.Default -> AccountType.Business
        LoginRegionType.Fibe -> AccountType.Business
        LoginRegionType.Residential -> AccountType.Business
    }
}
